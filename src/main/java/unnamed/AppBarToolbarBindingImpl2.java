/*
 * Binds a layout whose root is an app bar layout holding one toolbar, with no binding variables.
 * mapBindings fills two slots: the root is kept privately and the toolbar goes to the base class.
 * After that, invalidateAll sets a single dirty bit and executeBindings clears it without writing
 * to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarToolbarBindingImpl2 extends ToolbarBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final AppBarLayout appBarLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_toolbar, 1);
    }

    public AppBarToolbarBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: slot 0 for the root, slot 1 for the toolbar id registered in the static
        // block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    private AppBarToolbarBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (Toolbar) views[1]);
        dirtyFlags = -1L;
        // The base class receives only the toolbar, so the root is kept in this field in order to
        // clear its tag.
        this.appBarLayout = (AppBarLayout) views[0];
        this.appBarLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}

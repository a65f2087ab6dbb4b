/*
 * Binds an app bar layout that has no binding variables. mapBindings collects the root and three
 * child views into a fixed array, and the constructor hands them to the base binding. After that,
 * the only state is one dirty bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing to any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutBindingImpl extends AppBarToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    static {
        // Maps each child view id to its slot in the array built by mapBindings; slot 0 is kept
        // for the root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarConstraintLayout, 1);
        viewsWithIds.put(R.id.fragment_toolbar, 2);
        viewsWithIds.put(2131363350, 3);
    }

    public AppBarLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus the three ids registered above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private AppBarLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (ConstraintLayout) views[1], (AppBarLayout) views[0],
                (Toolbar) views[2], (ImageButton) views[3]);
        // Starts with every bit set, but the invalidateAll call below narrows it to the single bit
        // this binding uses.
        dirtyFlags = -1L;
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
        // Reports any variable id as handled and drops the value.
        return true;
    }
}

/*
 * Concrete binding for an app bar layout with no binding variables. mapBindings collects the root
 * and three child views into a four-slot array, and the constructor casts them and passes them to
 * the base class in that class's parameter order. The only state is one dirty bit: invalidateAll
 * sets it, and executeBindings clears it without updating any view.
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

public final class ConstraintAppBarBindingImpl extends ConstraintAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    static {
        // Slot number for each child id; slot 0 is the root, so the children start at 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarConstraintLayout, 1);
        viewsWithIds.put(R.id.fragment_toolbar, 2);
        viewsWithIds.put(2131363350, 3);
    }

    public ConstraintAppBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private ConstraintAppBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 1 goes in the first parameter and slot 0 in the second, matching the base
        // constructor's order of constraint layout first, then app bar.
        super(dataBindingComponent, view, (ConstraintLayout) views[1], (AppBarLayout) views[0],
                (Toolbar) views[2], (ImageButton) views[3]);
        dirtyFlags = -1L;
        this.appBar.setTag(null);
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
        // Any id is reported as handled and the value is dropped.
        return true;
    }
}

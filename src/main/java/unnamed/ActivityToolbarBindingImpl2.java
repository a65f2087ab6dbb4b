/*
 * Binds a layout whose root is an AppBarLayout holding a Toolbar, and hands that toolbar to
 * ActivityToolbarBinding. The layout has no data variables, so the dirty-flag cycle carries no
 * values: invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityToolbarBindingImpl2 extends ActivityToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final AppBarLayout appBar;
    private long mDirtyFlags;

    static {
        // The id table fills index 1 of the two-slot bindings array with the toolbar; the
        // AppBarLayout at index 0 is found through its binding tag.
        sViewsWithIds.put(R.id.activity_toolbar, 1);
    }

    public ActivityToolbarBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityToolbarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1]);
        // The -1 is replaced right away by invalidateAll below, which leaves only bit 1 set.
        mDirtyFlags = -1;
        appBar = (AppBarLayout) bindings[0];
        appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag is what makes hasPendingBindings turn
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
}

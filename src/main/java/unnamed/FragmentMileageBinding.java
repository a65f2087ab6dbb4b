/*
 * A binding that only clears the root's tag and tracks one dirty bit; executeBindings has nothing
 * to draw, so a rebind just clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the mileage fragment (fragment_mileage), which the app mapper names for the layout tag "layout/fragment_mileage_0". The layout binds
 * no variable and names no view, so the binding holds only its root.
 */
public final class FragmentMileageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMileageBinding(DataBindingComponent bindingComponent, View root) {
        // An array of size 1 holds just the root at slot 0, so no views-with-ids table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private FragmentMileageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Binding with a single dirty bit. invalidateAll sets the bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The dialog toolbar layout's binding as the app mapper builds it. The layout has no expressions,
 * so a rebind only clears the dirty flag.
 */
public final class ToolbarDialogFragmentWithCloseButtonBinding extends ToolbarDialogBinding {

    /**
     * Starting at -1, with all bits set, makes the binding count as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ToolbarDialogFragmentWithCloseButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one bound view, the root, found at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolbarDialogFragmentWithCloseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, then schedules the first bind.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds a page made only of two included layouts, a toolbar and a static maintenance content, and
 * forwards every binding operation to them. The include table puts both layouts under the root in
 * slots 1 and 2. The constructor then clears the root's tag and raises the dirty bits. The bits
 * are 0x1 for a toolbar change, 0x2 for a content change and 0x4 for a full invalidation.
 * executeBindings clears them before running the children's pending bindings.
 */
package unnamed;

import android.view.View;

import com.accenture.myrenault.R;

public final class MaintenancePageBinding extends unnamed.MaintenancePageBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Slot 0 is the parent of both includes, and the layout names, slots and layout ids line
        // up by position.
        sIncludes.setIncludes(0,
                    new String[] {"toolbar_activity", "content_static_maintenance_page"},
                    new int[] {1, 2},
                    new int[] {R.layout.toolbar_activity, R.layout.content_static_maintenance_page});
    }

    private long mDirtyFlags = -1L;

    public MaintenancePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MaintenancePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (unnamed.ToolbarBinding) bindings[1]
            , (unnamed.StaticMaintenanceBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades, so each child also rebinds everything on the next pass.
        toolbarLayout.invalidateAll();
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while either child still has unbound changes, even when its
        // own bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same lifecycle owner as this binding, so they observe against
        // the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 is the content binding. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout(fieldId);
            case 1 :
                return onChangeContentLayout(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(int fieldId) {
        // Field id 0 stands for a change of the whole child. Other ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(mainContent);
    }
}

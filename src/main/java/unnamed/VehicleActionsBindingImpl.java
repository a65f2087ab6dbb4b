/*
 * Shows or hides the vehicle actions container from one boolean. setVisible, or setVariable with
 * id 66, stores the value, sets dirty bit 1 and requests a rebind, and executeBindings then sets
 * the container to VISIBLE or GONE. The two text views are located here but never written.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class VehicleActionsBindingImpl extends VehicleActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    private long mDirtyFlags;

    static {
        // The two text views come from this id table at indices 2 and 3; the container and root at
        // indices 1 and 0 are found by binding tags.
        sViewsWithIds.put(R.id.tv_action_disconnect_vehicle, 2);
        sViewsWithIds.put(R.id.tv_action_remove_vehicle, 3);
    }

    public VehicleActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VehicleActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        mDirtyFlags = -1;
        actionsLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, so the first executeBindings applies the stored flag,
            // which is false by default and so hides the container.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (66 != variableId) {
            variableSet = false;
        } else {
            // The value is unboxed, so a null Boolean for id 66 throws NullPointerException.
            setVisible((Boolean) variable);
        }
        return variableSet;
    }

    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlags2 = dirtyFlags;
        boolean shouldVisible = visible;
        int actionsLayoutVISIBLEViewGONE = 0;
        // Mask 3 is bit 1 from setVisible plus bit 2 from invalidateAll. For example,
        // setVisible(true) sets bit 1 and the container gets 0, View.VISIBLE, while false gives 8,
        // View.GONE.
        if ((dirtyFlags2 & 3) != 0) {
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= shouldVisible ? 8 : 4;
            }
            if (shouldVisible) {
                actionsLayoutVISIBLEViewGONE = 0;
            } else {
                actionsLayoutVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags2 & 3) != 0) {
            actionsLayout.setVisibility(actionsLayoutVISIBLEViewGONE);
        }
    }
}

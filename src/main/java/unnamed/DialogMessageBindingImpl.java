/*
 * Concrete binding for the message dialog layout. The public constructor walks the inflated tree
 * with mapBindings, and the private one casts each slot into the matching field. Dirty flags are
 * kept under the instance lock, but no view properties are ever written. Binding therefore only
 * clears the flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class DialogMessageBindingImpl extends DialogMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is left for the root, which is
        // found by its tag and not by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.instabug.all.R.id.separator, 3);
        sViewsWithIds.put(com.instabug.all.R.id.message, 4);
        sViewsWithIds.put(2131363404, 5);
        sViewsWithIds.put(2131362034, 6);
        sViewsWithIds.put(com.pelderio.paymentcard.R.id.loader, 7);
    }
    /**
     * Starts as -1, and any nonzero value counts as pending. The constructor's invalidateAll then
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size: the root at slot 0 plus the seven id-mapped views in slots
        // 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor's parameter order, not the slot
        // order. For example, the action button is slot 6 but the first view argument.
        super(bindingComponent, root, ((MyrRoundedButton) bindings[6])
                , ((ConstraintLayout) bindings[0])
                , ((ImageView) bindings[2])
                , ((ProgressBar) bindings[7])
                , ((TextView) bindings[4])
                , ((TextView) bindings[5])
                , ((View) bindings[3])
                , ((TextView) bindings[1]));
        // Clears the root's data-binding layout tag so the root is not mistaken for an unbound
        // layout.
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object sender, int object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

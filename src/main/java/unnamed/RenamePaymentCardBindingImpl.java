/*
 * Concrete binding for the rename card layout. The constructor maps the root and eight id-bearing
 * views into a nine-slot array, passes the eight to the base class in its parameter order and
 * schedules an initial bind. With no variables or expressions, the single dirty bit only tracks
 * whether a bind is pending, and executeBindings does nothing but clear it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.paymentcard.R;

public final class RenamePaymentCardBindingImpl extends RenamePaymentCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are positions in the bindings array; the constructor below reads each
        // slot back by these same numbers, so changing one means changing the cast that uses it.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.ic_card_brand, 2);
        sViewsWithIds.put(R.id.ic_hide_credit_card_nb, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.text_input_card_name, 5);
        sViewsWithIds.put(R.id.edit_card_name, 6);
        sViewsWithIds.put(R.id.text_info, 7);
        sViewsWithIds.put(R.id.button_validate, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    // umbrella dirty flag
    private long mDirtyFlags = -1L;

    public RenamePaymentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root at slot 0 plus the eight mapped ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RenamePaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 8, the validate
        // button, comes first.
        super(bindingComponent, root
            , (MyrRoundedButton) bindings[8]
            , (TextInputEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextInputLayout) bindings[5]
            , (View) bindings[1]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId; nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the pending flag needs clearing; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

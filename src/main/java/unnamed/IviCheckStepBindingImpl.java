/*
 * Concrete binding for the step screen. mapBindings fills an 11-slot array from the inflated tree,
 * and the private constructor casts the slots into the superclass fields. The layout root is a
 * FrameLayout, stored as secondFrame, while the constraint layout is a child found by id. Dirty
 * flags only mark whether a rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class IviCheckStepBindingImpl extends IviCheckStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids map to slots 1 to 10. Slot 0 is the root view, which is not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_ivi_check_step3, 1);
        sViewsWithIds.put(2131363550, 2);
        sViewsWithIds.put(2131363228, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(2131363229, 5);
        sViewsWithIds.put(2131363852, 6);
        sViewsWithIds.put(2131363851, 7);
        sViewsWithIds.put(2131362033, 8);
        sViewsWithIds.put(2131363321, 9);
        sViewsWithIds.put(2131363320, 10);
    }
    private long mDirtyFlags = -1L;

    public IviCheckStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 11 is the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IviCheckStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as secondFrame. rootLayout is slot 1, so it is an inner view
        // here and not the tree root. Reordering these arguments or slots would cast a view to the
        // wrong type.
        super(bindingComponent, root, ((MyrRoundedButton) bindings[8])
                , ((ConstraintLayout) bindings[1])
                , ((ImageView) bindings[4])
                , ((LinearLayout) bindings[3])
                , ((LinearLayout) bindings[5])
                , ((ProgressBar) bindings[10])
                , ((FrameLayout) bindings[9])
                , ((FrameLayout) bindings[0])
                , ((TextView) bindings[2])
                , ((TextView) bindings[7])
                , ((TextView) bindings[6]));
        // The tag is cleared on secondFrame because it is the root view of this layout.
        secondFrame.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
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
        // No bound expressions exist, so resetting the flag ends the pass.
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

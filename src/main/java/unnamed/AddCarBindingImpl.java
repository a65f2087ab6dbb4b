/*
 * Finds the nine id-bearing views of the add-car layout plus its root ConstraintLayout and hands
 * the nine to AddCarBindingBase. It then runs the data binding dirty-flag cycle with a single
 * flag. The layout binds no variable, so a pass only clears mDirtyFlags and touches no view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.bradeza.ui.PoweredEdit;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class AddCarBindingImpl extends AddCarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Ids take slots 1 to 9 and
     * slot 0 is the root. The constructor casts each slot to a fixed type, so moving an id to
     * another slot breaks those casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.iv_header_profil_add_car, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.input_layout_add_car, 4);
        sViewsWithIds.put(R.id.edt_add_car, 5);
        sViewsWithIds.put(R.id.add_car_helptext, 6);
        sViewsWithIds.put(R.id.add_car_section_txt, 7);
        sViewsWithIds.put(R.id.add_car_section_text_vin, 8);
        sViewsWithIds.put(R.id.add_car_button_validate, 9);
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
     * single flag 0x1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public AddCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are requested: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MyrRoundedButton) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (PoweredEdit) bindings[5]
            , (TextInputLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ScrollView) bindings[1]
            , (TabLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag by which the root was found, now that it is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flags, which makes hasPendingBindings
            // return false again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is answered with true, and the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // No observed field is registered, so no change is handled and the result is always false.
        return false;
    }
}

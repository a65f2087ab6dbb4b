/*
 * Concrete binding for the card form, built from an array of root views rather than one root. The
 * first root becomes the parent's root view, every listed child is located by id, and a single
 * dirty bit tracks whether the initial bind has run. With no variables, executeBindings only
 * clears that bit.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.R;

public final class CardFormBindingImpl extends CardFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids, and slot 0 is the scroll view root. These numbers
        // decide which cast each slot receives in the private constructor.
        sViewsWithIds.put(R.id.ic_card_brand, 1);
        sViewsWithIds.put(R.id.tv_card_expiration, 2);
        sViewsWithIds.put(R.id.ic_hide_credit_card_nb, 3);
        sViewsWithIds.put(R.id.text_input_title_card, 4);
        sViewsWithIds.put(R.id.edit_title_cards, 5);
        sViewsWithIds.put(R.id.textViewMandatoryLabel, 6);
        sViewsWithIds.put(R.id.button_validate, 7);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    private long mDirtyFlags = -1L;

    /**
     * Accepts several roots; mapBindings searches across all of them to fill the eight slots.
     */
    public CardFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private CardFormBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the parent's root view, so the array must hold at least one root.
        super(bindingComponent, roots[0]
            , (com.pelderio.myrui.buttons.MyrRoundedButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Registers this binding on every root view, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding dirty; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

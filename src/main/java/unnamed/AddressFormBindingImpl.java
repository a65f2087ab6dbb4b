/*
 * Attaches validation watchers to the address, city and zip inputs, each built from the current
 * Konfig. Setting Konfig sets one bit in mDirtyFlags, invalidating sets another, and both ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and, if either is
 * set, swaps each input's watcher through replaceWatcher. Rebinds are started by setKonfig (also
 * reached through setVariable) and invalidateAll, because no field-level observation is
 * registered.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.postcode.InstantAutoCompleteTextView;
import com.accenture.bradeza.ui.PoweredEdit;
import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.accenture.myrenault.widget.binding.ValidationManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;

public final class AddressFormBindingImpl extends AddressFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4–9 of the array that mapBindings fills. Slots 0–3 hold the
        // root and the three inputs, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_drcomp_sec_title_post_code, 4);
        sViewsWithIds.put(R.id.post_code_input, 5);
        sViewsWithIds.put(R.id.text_input_layout_city, 6);
        sViewsWithIds.put(R.id.text_input_layout_state, 7);
        sViewsWithIds.put(R.id.text_input_layout_country, 8);
        sViewsWithIds.put(R.id.address_layout, 9);
    }
    private final LinearLayout mboundView0;
    /**
     * Each input's current watcher is kept so the next pass can remove it before adding its
     * replacement.
     */
    private TextWatcher mAddressWatcher;
    private TextWatcher mCityWatcher;
    private TextWatcher mZipWatcher;

    /**
     * Bit 0x1 means Konfig changed and 0x2 means a full invalidation. The -1 start value is
     * replaced by 0x2 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public AddressFormBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddressFormBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[9]
                , (PoweredEdit) bindings[1]
                , (ClearableTextInputEditText) bindings[2]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (ClearableTextInputEditText) bindings[3]
                , (InstantAutoCompleteTextView) bindings[5]
        );
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so watchers are attached even before any Konfig is set; in
        // that case a null Konfig reaches createKonfigWatcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, reporting that the variable was not taken.
        if (39 == variableId) {
            setKonfig((Konfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setKonfig(final Konfig konfig) {
        this.mKonfig = konfig;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags. A set arriving mid-pass is therefore kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Konfig konfig = this.mKonfig;

        // 0x3 covers both the Konfig bit and the invalidation bit, so either one rebuilds all
        // three watchers. With neither bit set, the old watchers stay attached.
        if ((dirtyFlags & 0x3L) != 0) {

            final PoweredEdit addressInput = this.addressInput;
            mAddressWatcher = replaceWatcher(addressInput, mAddressWatcher, konfig, ValidationManager.ADDRESS);
            mCityWatcher = replaceWatcher(this.cityInput, mCityWatcher, konfig, ValidationManager.CITY);
            mZipWatcher = replaceWatcher(this.zipInput, mZipWatcher, konfig, ValidationManager.ZIP);
        }
    }

    /** Swaps the field's watcher from an earlier binding for a new one, so a rebind keeps one check. */
    private static TextWatcher replaceWatcher(final TextInputEditText input, final TextWatcher previous, final Konfig konfig, final ValidationBinder.Validator rule) {
        if (previous != null) {
            input.removeTextChangedListener(previous);
        }
        final TextWatcher watcher = ValidationBinder.createKonfigWatcher(konfig, input, rule);
        input.addTextChangedListener(watcher);
        return watcher;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        return false;
    }
}

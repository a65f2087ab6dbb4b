/*
 * Declares the view references and the Konfig variable for an address form binding. The
 * constructor receives each widget already looked up by a subclass and keeps it in a final field,
 * while the Konfig value lives in mKonfig. Subclasses must implement setKonfig so that storing a
 * new value also schedules a rebind; getKonfig returns whatever was last stored, which is null
 * until then.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.postcode.InstantAutoCompleteTextView;
import com.accenture.bradeza.ui.PoweredEdit;
import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;

public abstract class AddressFormBinding extends ViewDataBinding {
    public final TextView title;
    public final PoweredEdit addressInput;
    public final ClearableTextInputEditText cityInput;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout addressLayout;
    public final ClearableTextInputEditText zipInput;
    public final InstantAutoCompleteTextView postcodeInput;

    /**
     * Set through the subclass's setKonfig and read by its executeBindings when the validation
     * watchers are wired.
     */
    protected Konfig mKonfig;

    protected AddressFormBinding(Object bindingComponent, View root, TextView title, PoweredEdit addressInput,
                                 ClearableTextInputEditText cityInput, TextInputLayout cityLayout,
                                 TextInputLayout stateLayout, TextInputLayout countryLayout,
                                 TextInputLayout addressLayout, ClearableTextInputEditText zipInput,
                                 InstantAutoCompleteTextView postcodeInput) {
        // The 0 tells the base binding there are no observable local fields, so nothing is ever
        // registered for field-change callbacks.
        super(bindingComponent, root, 0);
        this.title = title;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.countryLayout = countryLayout;
        this.addressLayout = addressLayout;
        this.zipInput = zipInput;
        this.postcodeInput = postcodeInput;
    }

    public abstract void setKonfig(Konfig konfig);

    public Konfig getKonfig() {
        return mKonfig;
    }
}

/*
 * Declares the form's views and its four variables. The subclass constructor passes the views in a
 * fixed order that must match its casts. The superclass is told to track 0 observable fields.
 * Setters are abstract so the subclass can set a dirty bit in each. Getters exist only for person
 * and konfig, while email and phone are reachable only as protected fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.pelderio.personrepo.models.GPerson;

public abstract class FragmentWriteToDealerBindingBase extends ViewDataBinding {

    // Views
    public final TextView civilityLabel;

    public final LinearLayout civilityArea;

    /**
     * The subclass fills this spinner with civility codes, selects the person's civility, and
     * writes the user's choice back into the person.
     */
    public final CivilitySpinner civilitySpinner;

    public final ClearableTextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    /**
     * The subclass copies this input's text back into the person's first name on each edit.
     */
    public final ClearableTextInputEditText firstNameInput;

    public final TextInputLayout firstNameLayout;

    public final ClearableTextInputEditText lastNameInput;

    public final TextInputLayout lastNameLayout;

    /**
     * Neither the message input nor its layout receives a value from executeBindings.
     */
    public final TextInputEditText messageInput;

    public final TextInputLayout messageLayout;

    public final ClearableTextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final MyrRoundedButton sendButton;

    // Variables
    protected GPerson mPerson;

    protected Konfig mKonfig;

    protected String email;

    protected String phone;

    protected FragmentWriteToDealerBindingBase(Object bindingComponent, View root,
            TextView civilityLabel, LinearLayout civilityArea, CivilitySpinner civilitySpinner,
            ClearableTextInputEditText emailInput, TextInputLayout emailLayout,
            ClearableTextInputEditText firstNameInput, TextInputLayout firstNameLayout,
            ClearableTextInputEditText lastNameInput, TextInputLayout lastNameLayout,
            TextInputEditText messageInput, TextInputLayout messageLayout,
            ClearableTextInputEditText phoneInput, TextInputLayout phoneLayout,
            MyrRoundedButton sendButton) {
        // With 0 observed fields, changes made inside the person or konfig objects trigger no
        // rebind. Only the setters do.
        super(bindingComponent, root, 0);
        this.civilityLabel = civilityLabel;
        this.civilityArea = civilityArea;
        this.civilitySpinner = civilitySpinner;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.messageInput = messageInput;
        this.messageLayout = messageLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.sendButton = sendButton;
    }

    /**
     * The subclass implementation also sets bit 0x8 and requests a rebind.
     */
    public abstract void setPerson(GPerson person);

    public GPerson getPerson() {
        return mPerson;
    }

    public abstract void setEmail(String email);

    public abstract void setPhone(String phone);

    public abstract void setKonfig(Konfig konfig);

    public Konfig getKonfig() {
        return mKonfig;
    }
}

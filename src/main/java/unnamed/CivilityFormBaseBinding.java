/*
 * Abstract data-binding base for a contact form with civility, first-name, last-name, email and
 * phone inputs and a submit label. It keeps a final reference to each view and two protected
 * variables, a BoundPerson model and a Konfig. A subclass fills these through setModel and
 * setKonfig and reads them when it rebinds. The base only stores the references; the binding logic
 * and dirty tracking belong to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;

public abstract class CivilityFormBaseBinding extends ViewDataBinding {
    public             final FrameLayout mOuterLayout;
    public             final ClearableTextInputEditText mFirstName;
    public             final ClearableTextInputEditText mLastName;
    public             final ClearableTextInputEditText mEmail;
    public             final TextInputLayout mFirstNameLayout;
    public             final TextInputLayout mLastNameLayout;
    public             final TextInputLayout mEmailLayout;
    public             final TextInputLayout mPhoneLayout;
    public             final ClearableTextInputEditText mPhone;
    public             final CivilitySpinner mCivility;
    public             final TextView mSubmitLabel;
    /**
     * Both start null, and nothing in this class assigns them; the abstract setters below are
     * declared for that.
     */
    protected  BoundPerson mModel;
    protected  Konfig mKonfig;

    protected CivilityFormBaseBinding(final Object _bindingComponent, final View _root, final FrameLayout mOuterLayout, final ClearableTextInputEditText mFirstName, final ClearableTextInputEditText mLastName, final ClearableTextInputEditText mEmail, final TextInputLayout mFirstNameLayout, final TextInputLayout mLastNameLayout, final TextInputLayout mEmailLayout, final TextInputLayout mPhoneLayout, final ClearableTextInputEditText mPhone, final CivilitySpinner mCivility, final TextView mSubmitLabel) {
        // The 1 is the number of observable local fields the library tracks for this binding, so a
        // subclass has one field slot it can register an observable on.
        super(_bindingComponent, _root, 1);
        this.mOuterLayout = mOuterLayout;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
        this.mEmail = mEmail;
        this.mFirstNameLayout = mFirstNameLayout;
        this.mLastNameLayout = mLastNameLayout;
        this.mEmailLayout = mEmailLayout;
        this.mPhoneLayout = mPhoneLayout;
        this.mPhone = mPhone;
        this.mCivility = mCivility;
        this.mSubmitLabel = mSubmitLabel;
    }

    public abstract void setModel(final BoundPerson p0);

    public abstract void setKonfig(final Konfig p0);
}

/*
 * Declares the widgets and variables of a contact form binding. The constructor stores each widget
 * handed in by a subclass and registers the three included DocumentItemBinding objects as
 * contained bindings of this one. The BoundPerson viewModel and the flagged boolean are protected
 * fields with abstract setters, so each subclass decides how a change marks itself dirty and
 * rebinds. isFlagged reads the field back directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.ui.shybutton.ShyButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final ShyButton submitButton;
    public final TextInputEditText phoneInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText civilityInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout subjectLayout;
    public final TextInputLayout messageLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout zipLayout;
    public final TextInputEditText mobilePhoneInput;
    public final TextInputEditText zipInput;
    public final ImageView statusIcon;
    public final LinearLayout contentLayout;

    /**
     * The three included rows share one binding type and are told apart only by which field holds
     * them.
     */
    public final DocumentItemBinding creditCardBinding;
    public final DocumentItemBinding changePasswordBinding;
    public final DocumentItemBinding signOutBinding;

    /**
     * Null until a subclass's setViewModel stores one; no getter is declared here.
     */
    protected BoundPerson viewModel;
    /**
     * Defaults to false until setFlagged runs.
     */
    protected boolean flagged;

    protected ContactFormBinding(Object bindingComponent, View root, NestedScrollView scrollView,
                                 ShyButton submitButton, TextInputEditText phoneInput, TextInputEditText nameInput,
                                 TextInputLayout nameLayout, TextInputEditText civilityInput, TextInputEditText firstNameInput,
                                 TextInputEditText lastNameInput, TextInputLayout emailLayout,
                                 TextInputLayout phoneLayout, TextInputLayout subjectLayout,
                                 TextInputLayout messageLayout, TextInputLayout addressLayout,
                                 TextInputLayout zipLayout,
                                 TextInputEditText mobilePhoneInput, TextInputEditText zipInput, ImageView statusIcon,
                                 LinearLayout contentLayout,
                                 DocumentItemBinding creditCardBinding, DocumentItemBinding changePasswordBinding,
                                 DocumentItemBinding signOutBinding) {
        // The 4 reserves four observable local-field slots in the base binding, which a subclass
        // can use to register listeners.
        super(bindingComponent, root, 4);
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.civilityInput = civilityInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.subjectLayout = subjectLayout;
        this.messageLayout = messageLayout;
        this.addressLayout = addressLayout;
        this.zipLayout = zipLayout;
        this.mobilePhoneInput = mobilePhoneInput;
        this.zipInput = zipInput;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.creditCardBinding = creditCardBinding;
        // Registering each included binding right after storing it makes this binding its
        // container. A rebind the child requests is then routed through this binding instead of
        // running on its own.
        setContainedBinding(this.creditCardBinding);
        this.changePasswordBinding = changePasswordBinding;
        setContainedBinding(this.changePasswordBinding);
        this.signOutBinding = signOutBinding;
        setContainedBinding(this.signOutBinding);
    }

    public abstract void setViewModel(BoundPerson viewModel);

    /**
     * Final, so subclasses cannot change how the flag is read. It returns the stored value without
     * starting any binding work.
     */
    public final boolean isFlagged() {
        return this.flagged;
    }

    public abstract void setFlagged(boolean flagged);
}

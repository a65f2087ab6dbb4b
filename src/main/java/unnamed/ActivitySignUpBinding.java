/*
 * Declares the view fields and the three bindable variables of the sign-up screen (user, konfig
 * and presenter), which ActivitySignUpBindingImpl fills and binds. The subclass constructor casts
 * slots of its mapped bindings array into this constructor's view parameters, which are stored as
 * they come. The variables start null and change only through the three abstract setters, which in
 * the subclass also schedule a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.bradeza.features.signup.SignUpActivityPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
   public final LinearLayout dummyLayout;
   public final ImageView imageView;
   /**
    * Handed to the validation binder for the email, first-name, last-name and password inputs
    * whenever it changes or a full rebind runs.
    */
   protected Konfig konfig;
   public final ClearableTextInputEditText emailInput;
   public final ClearableTextInputEditText firstNameInput;
   public final ClearableTextInputEditText lastNameInput;
   public final TextInputEditText passwordInput;
   public final LinearLayout layoutTitle;
   public final RadioButton noRadioButton;
   public final RadioButton yesRadioButton;
   public final ScrollView scrollView;
   public final CoordinatorLayout rootCoordinator;
   public final Button createAccountButton;
   public final TextView cguText;
   public final ConstraintLayout cguLayout;
   public final TextInputLayout cguInputLayout;
   public final CheckBox cguCheckBox;
   public final TextInputLayout firstNameLayout;
   public final TextInputLayout lastNameLayout;
   public final TextView legalText;
   /**
    * The subclass reads its communicationTypesVisibility and loadingState to show or hide the
    * terms layout and the communication views.
    */
   protected SignUpActivityPresenter presenter;
   public final TextInputLayout emailLayout;
   public final TextInputLayout passwordLayout;
   public final TextView subtitleText;
   public final TextView footerText;
   /**
    * Written by the subclass's inverse listeners, so edits in the text fields, the cgu checkbox
    * and the civility spinner land in this object.
    */
   protected SignupRequest user;
   public final CivilitySpinner civilitySpinner;
   public final TextView titleText;

   /**
    * Parameter order differs from field order; a subclass must pass each view in the position that
    * its type and name here expect.
    */
   protected ActivitySignUpBinding(Object bindingComponent, View root, LinearLayout dummyLayout, ImageView imageView, ClearableTextInputEditText emailInput, ClearableTextInputEditText firstNameInput, ClearableTextInputEditText lastNameInput, TextInputEditText passwordInput, LinearLayout layoutTitle, RadioButton noRadioButton, RadioButton yesRadioButton, ScrollView scrollView, CoordinatorLayout rootCoordinator, Button createAccountButton, TextView cguText, ConstraintLayout cguLayout, TextInputLayout cguInputLayout, CheckBox cguCheckBox, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextView legalText, TextInputLayout emailLayout, TextInputLayout passwordLayout, CivilitySpinner civilitySpinner, TextView titleText, TextView subtitleText, TextView footerText) {
      // 3 is the number of observed local fields: the subclass uses slot 0 for user, slot 1 for
      // the presenter's ObservableInt and slot 2 for its LiveData.
      super(bindingComponent, root, 3);
      this.dummyLayout = dummyLayout;
      this.imageView = imageView;
      this.emailInput = emailInput;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.passwordInput = passwordInput;
      this.layoutTitle = layoutTitle;
      this.noRadioButton = noRadioButton;
      this.yesRadioButton = yesRadioButton;
      this.scrollView = scrollView;
      this.rootCoordinator = rootCoordinator;
      this.createAccountButton = createAccountButton;
      this.cguText = cguText;
      this.cguLayout = cguLayout;
      this.cguInputLayout = cguInputLayout;
      this.cguCheckBox = cguCheckBox;
      this.firstNameLayout = firstNameLayout;
      this.lastNameLayout = lastNameLayout;
      this.legalText = legalText;
      this.emailLayout = emailLayout;
      this.passwordLayout = passwordLayout;
      this.civilitySpinner = civilitySpinner;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   /**
    * Each setter in the subclass stores the value, marks its own dirty bit and requests a rebind;
    * setUser also starts observing the new user.
    */
   public abstract void setUser(SignupRequest user);

   public abstract void setKonfig(Konfig konfig);

   public abstract void setPresenter(SignUpActivityPresenter presenter);
}

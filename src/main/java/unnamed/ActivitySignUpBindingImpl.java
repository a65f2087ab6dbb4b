/*
 * Keeps the sign-up form and a SignupRequest in sync in both directions, and lets a presenter and
 * a Konfig shape the form. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits, then writes into the views only the values
 * whose bits are set. Six InverseBindingListeners, attached on a full rebind, copy each edit in
 * the text fields, cgu checkbox and civility spinner back into the user. The presenter supplies an
 * ObservableInt for the terms layout's visibility and a LiveData that swaps the communication
 * views against the footer, while the Konfig sets validation on four inputs.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.lifecycle.LiveData;

import com.accenture.bradeza.features.signup.SignUpActivityPresenter;
import com.accenture.myrenault.widget.binding.ValidationManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;

public final class ActivitySignUpBindingImpl extends ActivitySignUpBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private InverseBindingListener civilityListener;
   private final LinearLayout contentLayout;
   private InverseBindingListener emailListener;
   private InverseBindingListener firstNameListener;
   /**
    * Bit map: 1 means the user was replaced or its field 0 changed, 2 the presenter's
    * ObservableInt, 4 its LiveData, 8 the presenter, 16 konfig, 32/64/128/256/512/1024 single user
    * fields (civility, first name, last name, login, password, terms), and 2048 a full rebind.
    * Each view write in executeBindings tests a mask made of the bits its value depends on plus
    * 2048.
    */
   private long mDirtyFlags;
   private InverseBindingListener passwordListener;
   private final RadioGroup radioGroup;
   private final LinearLayout termsLayout;
   private InverseBindingListener lastNameListener;
   private InverseBindingListener cguListener;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Slots 13 to 27 are found by id; slots 0 to 12 are left to mapBindings to take from the
      // layout itself, and the constructor clears the tag of each view in them.
      sViewsWithIds.put(com.accenture.myrenault.R.id.scrolllid, 13);
      sViewsWithIds.put(com.accenture.myrenault.R.id.dummy, 14);
      sViewsWithIds.put(com.accenture.myrenault.R.id.layout_title, 15);
      sViewsWithIds.put(com.accenture.myrenault.R.id.imageView, 16);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_firstname, 17);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_lastname, 18);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_mail, 19);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_password, 20);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_cgu_layout, 21);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_cgu_textinputlayout, 22);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_cgu, 23);
      sViewsWithIds.put(com.accenture.myrenault.R.id.radio_button_activity_sign_up_yes, 24);
      sViewsWithIds.put(com.accenture.myrenault.R.id.radio_button_activity_sign_up_no, 25);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_btn_create_account, 26);
      sViewsWithIds.put(com.accenture.myrenault.R.id.signup_legal_text, 27);
   }

   private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1, 8 and 10 are not passed up; the content layout, terms layout and radio group they
      // hold are kept in this class's own fields below.
      super(bindingComponent, root, (LinearLayout)bindings[14], (ImageView)bindings[16], (ClearableTextInputEditText)bindings[5], (ClearableTextInputEditText)bindings[3], (ClearableTextInputEditText)bindings[4], (TextInputEditText)bindings[6], (LinearLayout)bindings[15], (RadioButton)bindings[25], (RadioButton)bindings[24], (ScrollView)bindings[13], (CoordinatorLayout)bindings[0], (Button)bindings[26], (TextView)bindings[23], (ConstraintLayout)bindings[21], (TextInputLayout)bindings[22], (CheckBox)bindings[7], (TextInputLayout)bindings[17], (TextInputLayout)bindings[18], (TextView)bindings[27], (TextInputLayout)bindings[19], (TextInputLayout)bindings[20], (CivilitySpinner)bindings[2], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[12]);
      // Copies the email field's text into user.login and reports it through notifyChange; with no
      // user set, the edit is dropped. The four listeners after this one follow the same pattern
      // for other user fields.
      this.emailListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String value = BindingAdapters.getTextString(ActivitySignUpBindingImpl.this.emailInput);
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.login = value;
               user.notifyChange(BR.login);
            }

         }
      };
      this.firstNameListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String value = BindingAdapters.getTextString(ActivitySignUpBindingImpl.this.firstNameInput);
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.firstName = value;
               user.notifyChange(BR.firstName);
            }

         }
      };
      this.lastNameListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String value = BindingAdapters.getTextString(ActivitySignUpBindingImpl.this.lastNameInput);
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.lastName = value;
               user.notifyChange(BR.lastName);
            }

         }
      };
      this.passwordListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String value = BindingAdapters.getTextString(ActivitySignUpBindingImpl.this.passwordInput);
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.password = value;
               user.notifyChange(BR.password);
            }

         }
      };
      // Unlike the text listeners, this one stores the checkbox's checked state as a boolean.
      this.cguListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            boolean checked = ActivitySignUpBindingImpl.this.cguCheckBox.isChecked();
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.termsConditionAcceptance = checked;
               user.notifyChange(BR.termsConditionAcceptance);
            }

         }
      };
      // Stores the civility code that CivilityUtils reports for the spinner's current selection.
      this.civilityListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String value = CivilityUtils.getSelectedCivilityCode(ActivitySignUpBindingImpl.this.civilitySpinner);
            SignupRequest user = ActivitySignUpBindingImpl.this.user;
            boolean hasUser;
            if ((user != null)) {
               hasUser = true;
            } else {
               hasUser = false;
            }

            if (hasUser) {
               user.civility = value;
               user.notifyChange(BR.civility);
            }

         }
      };
      this.mDirtyFlags = -1L;
      this.emailInput.setTag(null);
      this.firstNameInput.setTag(null);
      this.lastNameInput.setTag(null);
      this.passwordInput.setTag(null);
      this.contentLayout = (LinearLayout)bindings[1];
      this.contentLayout.setTag(null);
      this.radioGroup = (RadioGroup)bindings[10];
      this.radioGroup.setTag(null);
      this.termsLayout = (LinearLayout)bindings[8];
      this.termsLayout.setTag(null);
      this.rootCoordinator.setTag(null);
      this.cguCheckBox.setTag(null);
      this.civilitySpinner.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.footerText.setTag(null);
      this.setRootTag(root);
      // Runs after every listener above is assigned, because the first pass attaches them.
      this.invalidateAll();
   }

   public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 28 sizes the slot array, indexes 0 to 27.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 2048 is part of every mask in executeBindings, so the next pass rewrites every view and
         // reattaches the listeners.
         this.mDirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Ids 69, 39 and 35 match those that the setters pass to notifyPropertyChanged; an unknown
      // id returns false and changes nothing.
      if (69 == variableId) {
         this.setPresenter((SignUpActivityPresenter)variable);
      } else if (39 == variableId) {
         this.setKonfig((Konfig)variable);
      } else {
         if (35 != variableId) {
            handled = false;
            return handled;
         }

         this.setUser((SignupRequest)variable);
      }

      return handled;
   }

   @Override
   public final void setPresenter(SignUpActivityPresenter presenter) {
      this.presenter = presenter;
      synchronized(this) {
         // Bit 8 is in masks 2058 and 2060, so a new presenter makes the next pass re-read both
         // presenter-backed values.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   public final void setKonfig(Konfig konfig) {
      this.konfig = konfig;
      synchronized(this) {
         // Bit 16 gates only the validation binding, through mask 2064.
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(39);
      super.requestRebind();
   }

   @Override
   public final void setUser(SignupRequest user) {
      // Registering before storing moves observation from the old user to the new one as local
      // field 0, so its field changes reach onChangeUserFields; a null user just ends the
      // observation.
      this.updateRegistration(0, user);
      this.user = user;
      synchronized(this) {
         // Bit 1 is in every user-field mask, so replacing the user rewrites all six user-backed
         // views.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids follow the registrations: 0 comes from setUser, and 1 and 2 come from
      // executeBindings.
      switch(localFieldId) {
      case 0:
         return this.onChangeUserFields(fieldId);
      case 1:
         return this.onChangeFlagOne(fieldId);
      case 2:
         return this.onChangeFlagTwo(fieldId);
      default:
         return false;
      }
   }

   /**
    * Turns a user field id into its dirty bit. For example, field 10 sets 512, which is in mask
    * 2561, so only the password text is rewritten on the next pass. Field 0 sets bit 1 and so
    * refreshes all six; an unlisted id marks nothing and returns false.
    */
   private boolean onChangeUserFields(int fieldId) {
      boolean handled = true;
      if (fieldId != 0) {
         if (fieldId != 3) {
            if (fieldId == 9) {
               synchronized(this) {
                  this.mDirtyFlags |= 64L;
               }
            } else if (fieldId == 2) {
               synchronized(this) {
                  this.mDirtyFlags |= 128L;
               }
            } else if (fieldId == 7) {
               synchronized(this) {
                  this.mDirtyFlags |= 256L;
               }
            } else if (fieldId == 10) {
               synchronized(this) {
                  this.mDirtyFlags |= 512L;
               }
            } else if (fieldId == 15) {
               synchronized(this) {
                  this.mDirtyFlags |= 1024L;
               }
            } else {
               handled = false;
            }
         } else {
            synchronized(this) {
               this.mDirtyFlags |= 32L;
            }
         }
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
      }

      return handled;
   }

   /**
    * The ObservableInt changed: bit 2 makes the next pass re-read it and reapply the terms
    * layout's visibility through mask 2058.
    */
   private boolean onChangeFlagOne(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The LiveData changed: bit 4 makes the next pass re-read it and re-toggle the communication
    * views and the footer through mask 2060.
    */
   private boolean onChangeFlagTwo(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taken and cleared under the lock, so changes made while the views are being written set
         // bits for another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SignUpActivityPresenter presenter = this.presenter;
      Konfig konfig = this.konfig;
      SignupRequest user = this.user;
      int termsVisibility;
      int footerVisibility;
      int communicationVisibility;
      // 2062 is 2048 | 8 | 4 | 2, every bit that can affect a presenter-derived value.
      if ((dirtyFlags & 2062L) != 0L) {
         if ((dirtyFlags & 2058L) != 0L) {
            ObservableInt visibility;
            if (presenter != null) {
               visibility = presenter.communicationTypesVisibility;
            } else {
               visibility = null;
            }

            // Registering even a null value drops any ObservableInt that was watched for an
            // earlier presenter.
            this.updateRegistration(1, visibility);
            if (visibility != null) {
               termsVisibility = visibility.get();
            } else {
               // With no presenter or no ObservableInt, the terms layout gets 0, which is
               // View.VISIBLE.
               termsVisibility = 0;
            }
         } else {
            termsVisibility = 0;
         }

         long communicationFlags = dirtyFlags & 2060L;
         if (communicationFlags != 0L) {
            LiveData globalCommunication;
            if (presenter != null) {
               // created lazily from the stored "global_communication" setting
               if (presenter.loadingState == null) {
                  presenter.loadingState = new MutableLiveData<>();
                  presenter.loadingState.setValue(presenter.gigyaService.getBoolean("global_communication"));
               }

               globalCommunication = presenter.loadingState;
            } else {
               globalCommunication = null;
            }

            this.updateLiveDataRegistration(2, globalCommunication);
            // safeUnbox turns null into false, so with no presenter or no value the communication
            // views hide and the footer shows.
            boolean communicationEnabled = safeUnbox(globalCommunication != null ? (Boolean)globalCommunication.getValue() : null);
            if (communicationFlags != 0L) {
               if (communicationEnabled) {
                  dirtyFlags = dirtyFlags | 8192L | 32768L;
               } else {
                  dirtyFlags = dirtyFlags | 4096L | 16384L;
               }
            }

            // true gives 0 (View.VISIBLE) to the radio group, title and subtitle and 8 (View.GONE)
            // to the footer; false swaps them.
            if (communicationEnabled) {
               communicationVisibility = 0;
               footerVisibility = 8;
            } else {
               communicationVisibility = 8;
               footerVisibility = 0;
            }
         } else {
            // Placeholder values: with flags 2 alone, 2062 matches but 2060 does not, and the 2060
            // write below is skipped too, so these zeros never reach a view.
            footerVisibility = 0;
            communicationVisibility = 0;
         }
      } else {
         termsVisibility = 0;
         footerVisibility = 0;
         communicationVisibility = 0;
      }

      String password;
      String login;
      String firstName;
      String lastName;
      String civility;
      boolean termsAccepted;
      // 4065 is 2048 plus bit 1 and the six user-field bits, 32 through 1024.
      if ((dirtyFlags & 4065L) != 0L) {
         // Each value is read only when its own mask matches and a user exists. The null or false
         // defaults reach a view only when the user is null, because the writes below test the
         // same masks.
         password = (dirtyFlags & 2561L) != 0L && user != null ? user.password : null;
         if ((dirtyFlags & 3073L) != 0L && user != null) {
            termsAccepted = user.termsConditionAcceptance;
         } else {
            termsAccepted = false;
         }

         if ((dirtyFlags & 2081L) != 0L && user != null) {
            civility = user.civility;
         } else {
            civility = null;
         }

         login = (dirtyFlags & 2305L) != 0L && user != null ? user.login : null;
         firstName = (dirtyFlags & 2113L) != 0L && user != null ? user.firstName : null;
         if ((dirtyFlags & 2177L) != 0L && user != null) {
            lastName = user.lastName;
         } else {
            lastName = null;
         }
      } else {
         termsAccepted = false;
         lastName = null;
         login = null;
         firstName = null;
         password = null;
         civility = null;
      }

      if ((dirtyFlags & 2305L) != 0L) {
         BindingAdapters.setText(this.emailInput, login);
      }

      if ((dirtyFlags & 2064L) != 0L) {
         // Runs on a konfig change or a full rebind; konfig is passed along even when it is null.
         ValidationBinder.bindValidation(this.emailInput, ValidationManager.EMAIL, konfig);
         ValidationBinder.bindValidation(this.firstNameInput, ValidationManager.FIRSTNAME, konfig);
         ValidationBinder.bindValidation(this.lastNameInput, ValidationManager.LASTNAME, konfig);
         ValidationBinder.bindValidation(this.passwordInput, ValidationManager.PASSWORD, konfig);
      }

      if ((dirtyFlags & 2048L) != 0L) {
         // Listeners and spinner entries are attached only on a full rebind, and the entries are
         // in place before selectCivility runs later in the same pass.
         BindingAdapters.setTextWatcher(this.emailInput, this.emailListener);
         BindingAdapters.setTextWatcher(this.firstNameInput, this.firstNameListener);
         BindingAdapters.setTextWatcher(this.lastNameInput, this.lastNameListener);
         BindingAdapters.setTextWatcher(this.passwordInput, this.passwordListener);
         CheckBoxAdapter.setListener(this.cguCheckBox, this.cguListener);
         AbsSpinnerBindingAdapter.setEntries(this.civilitySpinner, CivilityUtils.getCivilityCodes());
         CivilityUtils.setSelectionListener(this.civilitySpinner, this.civilityListener);
      }

      if ((dirtyFlags & 2113L) != 0L) {
         BindingAdapters.setText(this.firstNameInput, firstName);
      }

      if ((dirtyFlags & 2177L) != 0L) {
         BindingAdapters.setText(this.lastNameInput, lastName);
      }

      if ((dirtyFlags & 2561L) != 0L) {
         BindingAdapters.setText(this.passwordInput, password);
      }

      if ((dirtyFlags & 2060L) != 0L) {
         // The radio group, title and subtitle share one visibility, and the footer always gets
         // the opposite one.
         this.radioGroup.setVisibility(communicationVisibility);
         this.titleText.setVisibility(communicationVisibility);
         this.subtitleText.setVisibility(communicationVisibility);
         this.footerText.setVisibility(footerVisibility);
      }

      if ((dirtyFlags & 2058L) != 0L) {
         this.termsLayout.setVisibility(termsVisibility);
      }

      if ((dirtyFlags & 3073L) != 0L) {
         // Bit 1024 (the terms field), bit 1 or bit 2048 re-check the cgu box from
         // user.termsConditionAcceptance.
         CheckBoxAdapter.setChecked(this.cguCheckBox, termsAccepted);
      }

      if ((dirtyFlags & 2081L) != 0L) {
         // Bit 32 (the civility field), bit 1 or bit 2048 move the spinner selection to the user's
         // civility code, which may be null.
         CivilityUtils.selectCivility(this.civilitySpinner, civility);
      }

   }
}

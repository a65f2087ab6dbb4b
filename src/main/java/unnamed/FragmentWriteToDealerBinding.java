/*
 * Binds the write-to-dealer form. Its four variables (phone, konfig, email and person) each set
 * their own dirty bit: 0x1, 0x2, 0x4 and 0x8. 0x10 marks a full invalidation. executeBindings
 * pushes only the values whose bits are set into the spinner and text inputs. On full invalidation
 * it also fills the civility spinner and installs two listeners that write edits of civility and
 * first name back into the current person. Validators are attached again whenever konfig changes.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.help.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.utils.ValidationManager;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.pelderio.personrepo.models.GPerson;

public final class FragmentWriteToDealerBinding extends FragmentWriteToDealerBindingBase {

    // Included Bindings
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 14 are found by id. The tagged views fill slots 0 to 5.
        sViewsWithIds.put(R.id.civility_area, 6);
        sViewsWithIds.put(R.id.civility, 7);
        sViewsWithIds.put(R.id.first_name_area, 8);
        sViewsWithIds.put(R.id.last_name_area, 9);
        sViewsWithIds.put(R.id.email_area, 10);
        sViewsWithIds.put(R.id.phone_area, 11);
        sViewsWithIds.put(R.id.message_area, 12);
        sViewsWithIds.put(R.id.message, 13);
        sViewsWithIds.put(R.id.send_button, 14);
    }

    public FragmentWriteToDealerBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, covering indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentWriteToDealerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[7], (LinearLayout) bindings[6],
                (CivilitySpinner) bindings[1], (ClearableTextInputEditText) bindings[4],
                (TextInputLayout) bindings[10], (ClearableTextInputEditText) bindings[2],
                (TextInputLayout) bindings[8], (ClearableTextInputEditText) bindings[3],
                (TextInputLayout) bindings[9], (TextInputEditText) bindings[13],
                (TextInputLayout) bindings[12], (ClearableTextInputEditText) bindings[5],
                (TextInputLayout) bindings[11], (MyrRoundedButton) bindings[14]);
        // Lookup tags are cleared on the tagged views once their slots are filled.
        this.civilitySpinner.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-invalidation bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int fieldCode, Object value) {
        // Each known variable code is routed to its own setter. Only an unknown code returns
        // false.
        if (DataBindingIds.phone == fieldCode) {
            setPhone((String) value);
        } else if (DataBindingIds.konfig == fieldCode) {
            setKonfig((Konfig) value);
        } else if (DataBindingIds.email == fieldCode) {
            setEmail((String) value);
        } else {
            if (DataBindingIds.person != fieldCode) {
                return false;
            }
            setPerson((GPerson) value);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldCode) {
        // The base registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setPhone(String phone) {
        this.phone = phone;
        synchronized(this) {
            // Bit 0x1 marks the phone as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.phone);
        super.requestRebind();
    }

    @Override
    public final void setKonfig(Konfig konfig) {
        this.mKonfig = konfig;
        synchronized(this) {
            // Bit 0x2 marks konfig as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.konfig);
        super.requestRebind();
    }

    @Override
    public final void setEmail(String email) {
        this.email = email;
        synchronized(this) {
            // Bit 0x4 marks the email as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.email);
        super.requestRebind();
    }

    @Override
    public final void setPerson(GPerson person) {
        this.mPerson = person;
        synchronized(this) {
            // Bit 0x8 marks the person as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.person);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final String phone = this.phone;
        final Konfig konfig = this.mKonfig;
        final String email = this.email;
        final GPerson person = this.mPerson;
        final String personCivility;
        final String personFirstName;
        final String personLastName;

        // 0x18 means the person changed (0x8) or a full invalidation happened (0x10). A null
        // person yields a null civility and null names, which clear the spinner selection and the
        // name inputs.
        if((dirtyFlags & 0x18L) != 0 && person != null) {
            personCivility = person.getCivility();
            personFirstName = person.getFirstName();
            personLastName = person.getLastName();
        } else {
            personCivility = null;
            personFirstName = null;
            personLastName = null;
        }

        // The spinner entries are loaded before a civility is selected below, so on a full pass
        // the selection has entries to match against.
        if ((dirtyFlags & 0x10L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.civilitySpinner, CivilityUtils.getCivilityCodes());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CivilityUtils.selectCivility(this.civilitySpinner, personCivility);
            TextViewBindingAdapter.setText(this.firstNameInput, personFirstName);
            TextViewBindingAdapter.setText(this.lastNameInput, personLastName);
        }
        // Listeners are installed once; installing them again would only repeat the same work.
        if ((dirtyFlags & 0x10L) != 0) {
            CivilityUtils.setSelectionListener(this.civilitySpinner, civilityListener);
            // Only the first name gets a write-back watcher. The last name, email and phone inputs
            // have none here.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
        }
        // 0x14 means the email changed or a full invalidation happened. Example: setEmail alone
        // gives flags 0x4. Then 0x4 & 0x14 = 4, while the 0x18, 0x12 and 0x11 masks all give 0, so
        // only this block runs.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // 0x12 means konfig changed or a full invalidation happened. All four validators are
        // attached again with the current konfig, which may be null.
        if ((dirtyFlags & 0x12L) != 0) {
            TextValidation.attachValidator(this.emailInput, ValidationManager.EMAIL, konfig);
            TextValidation.attachValidator(this.firstNameInput, ValidationManager.FIRSTNAME, konfig);
            TextValidation.attachValidator(this.lastNameInput, ValidationManager.LASTNAME, konfig);
            TextValidation.attachValidator(this.phoneInput, ValidationManager.MOBILE_PHONE, konfig);
        }
        // 0x11 means the phone changed or a full invalidation happened.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
    }
    /**
     * Runs when the spinner selection changes. It reads the selected code and stores it into the
     * current person, doing nothing when no person is set. The person is changed in place, and no
     * dirty bit is set.
     */
    private InverseBindingListener civilityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of person.getCivility()
            String personCivility = CivilityUtils.getSelectedCivilityCode(civilitySpinner);
            // Expand person != null
            GPerson personJavaLangObjectNull = mPerson;
            // person.setCivility(personCivility)
            boolean personJavaLangObjectNullJavaLangObjectNull = (personJavaLangObjectNull) != (null);
            if (personJavaLangObjectNullJavaLangObjectNull) {
                personJavaLangObjectNull.setCivility(personCivility);
            }
        }
    };
    /**
     * Runs on text edits of the first-name input. It copies the text into the current person's
     * first name, and does nothing when no person is set.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of person.getFirstName()
            String personFirstName = TextViewBindingAdapter.getTextString(firstNameInput);
            // Expand person != null
            GPerson personJavaLangObjectNull = mPerson;
            // person.setFirstName(personFirstName)
            boolean personJavaLangObjectNullJavaLangObjectNull = (personJavaLangObjectNull) != (null);
            if (personJavaLangObjectNullJavaLangObjectNull) {
                personJavaLangObjectNull.setFirstName(personFirstName);
            }
        }
    };
    // Dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root scroll view from slot 0, kept so its lookup tag can be cleared.
     */
    private final ScrollView scrollView;
}

/*
 * Binds a personal-info form (a civility spinner and four text fields) in both directions to an
 * observable person model, with validation rules taken from a Konfig. setModel registers the model
 * as observed field 0, so its property changes reach onFieldChange and updateDirtyFlag, which set
 * bits in mDirtyFlags and request a rebind. executeBindings then pushes only the flagged
 * properties into the views. Going the other way, listeners installed on the first full pass read
 * a view's text or the spinner's selection and write it into the model, doing nothing while the
 * model is null.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;

import com.accenture.myrenault.R;
import com.accenture.myrenault.widget.binding.ValidationManager;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.widget.CivilitySpinner;
import com.pelderio.myrui.widget.ClearableTextInputEditText;

public final class PersonalInfoFormBinding extends CivilityFormBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	/**
	 * Reads the text of the view held in mFirstName and stores it as the model's date of birth.
	 * executeBindings writes the date of birth into that same view, so this view and property make
	 * a round trip.
	 */
	private InverseBindingListener dateOfBirthListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = BindingAdapters.getText(PersonalInfoFormBinding.this.mFirstName);
			BoundPerson model = PersonalInfoFormBinding.this.mModel;
			boolean hasModel;
			if (model != null) {
				hasModel = true;
			} else {
				hasModel = false;
			}

			if (hasModel) {
				model.setDateOfBirth(text);
			}

		}
	};
	/**
	 * Pairs the view held in mLastName with the model's first name, the property executeBindings
	 * writes into that view.
	 */
	private InverseBindingListener firstNameListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = BindingAdapters.getText(PersonalInfoFormBinding.this.mLastName);
			BoundPerson model = PersonalInfoFormBinding.this.mModel;
			boolean hasModel;
			if (model != null) {
				hasModel = true;
			} else {
				hasModel = false;
			}

			if (hasModel) {
				model.setFirstName(text);
			}

		}
	};
	/**
	 * Pairs the view held in mEmail with the model's last name, the property executeBindings
	 * writes into that view.
	 */
	private InverseBindingListener lastNameListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = BindingAdapters.getText(PersonalInfoFormBinding.this.mEmail);
			BoundPerson model = PersonalInfoFormBinding.this.mModel;
			boolean hasModel;
			if (model != null) {
				hasModel = true;
			} else {
				hasModel = false;
			}

			if (hasModel) {
				model.setLastName(text);
			}

		}
	};
	/**
	 * Pairs mPhone with the model's mobile phone, in both directions.
	 */
	private InverseBindingListener mobilePhoneListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = BindingAdapters.getText(PersonalInfoFormBinding.this.mPhone);
			BoundPerson model = PersonalInfoFormBinding.this.mModel;
			boolean hasModel;
			if (model != null) {
				hasModel = true;
			} else {
				hasModel = false;
			}

			if (hasModel) {
				model.setMobilePhone(text);
			}

		}
	};
	/**
	 * Turns the spinner's selection into a civility code through CivilityUtils before storing it;
	 * selectCivility does the reverse in executeBindings.
	 */
	private InverseBindingListener civilityListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String code = CivilityUtils.getSelectedCivilityCode(PersonalInfoFormBinding.this.mCivility);
			BoundPerson model = PersonalInfoFormBinding.this.mModel;
			boolean hasModel;
			if (model != null) {
				hasModel = true;
			} else {
				hasModel = false;
			}

			if (hasModel) {
				model.setCivility(code);
			}

		}
	};
	/**
	 * Holds every bit until the constructor's call to invalidateAll replaces it with 128.
	 */
	private long mDirtyFlags = -1L;

	static {
		ViewDataBinding.IncludedLayouts includes = null;
		sIncludes = includes;
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		// Slots 6 to 11 are found by id; slots 0 to 5 are the views whose tags the constructor
		// clears.
		viewsWithIds.put(R.id.spinner_civility_hint, 6);
		sViewsWithIds.put(R.id.input_layout_firstname, 7);
		sViewsWithIds.put(R.id.input_layout_lastname, 8);
		sViewsWithIds.put(R.id.input_layout_birthday, 9);
		sViewsWithIds.put(R.id.fragment_postcode, 10);
		sViewsWithIds.put(R.id.input_layout_mobile_phone, 11);
	}

	private PersonalInfoFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (FrameLayout) bindings[10], (ClearableTextInputEditText) bindings[4],
				(ClearableTextInputEditText) bindings[2], (ClearableTextInputEditText) bindings[3],
				(TextInputLayout) bindings[9], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8],
				(TextInputLayout) bindings[11], (ClearableTextInputEditText) bindings[5],
				(CivilitySpinner) bindings[1], (TextView) bindings[6]);
		this.mFirstName.setTag(null);
		this.mLastName.setTag(null);
		this.mEmail.setTag(null);
		this.mPhone.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.mCivility.setTag(null);
		this.setRootTag(root);
		// Sets flag 128 so the first pass installs the listeners and fills every field.
		this.invalidateAll();
	}

	public PersonalInfoFormBinding(DataBindingComponent bindingComponent, View root) {
		// Asks for 12 slots, indices 0 to 11.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		Konfig konfig = this.mKonfig;
		BoundPerson model = this.mModel;
		String civilityCode;
		String dateOfBirth;
		String mobilePhoneNumber;
		String firstNameText;
		String lastNameText;
		// Flag 1 is the model itself, flag 2 the Konfig, 4..64 single model properties, 128 a full rebind
		if ((dirtyFlags & 253L) != 0L) {
			// Each read checks 128, 1 and the property's own bit, e.g. 133 = 128 + 4 + 1 for
			// civility. With a null model the value stays null and is still passed to the view
			// setter below.
			if ((dirtyFlags & 133L) != 0L && model != null) {
				civilityCode = model.getCivility();
			} else {
				civilityCode = null;
			}

			if ((dirtyFlags & 161L) != 0L && model != null) {
				dateOfBirth = model.getDateOfBirth();
			} else {
				dateOfBirth = null;
			}

			if ((dirtyFlags & 193L) != 0L && model != null) {
				mobilePhoneNumber = model.getMobilePhone();
			} else {
				mobilePhoneNumber = null;
			}

			if ((dirtyFlags & 137L) != 0L && model != null) {
				firstNameText = model.getFirstName();
			} else {
				firstNameText = null;
			}

			if ((dirtyFlags & 145L) != 0L && model != null) {
				lastNameText = model.getLastName();
			} else {
				lastNameText = null;
			}
		} else {
			lastNameText = null;
			civilityCode = null;
			dateOfBirth = null;
			firstNameText = null;
			mobilePhoneNumber = null;
		}

		// Example: the model reports field 6, updateDirtyFlag sets 32, and 32 matches 253 and 161
		// only, so only the date of birth is read and written into mFirstName.
		if ((161L & dirtyFlags) != 0L) {
			BindingAdapters.setText(this.mFirstName, dateOfBirth);
		}

		// Runs only on a full rebind, that is the first pass or a pass after invalidateAll, so the
		// listeners are attached once. The spinner entries are set here, before selectCivility
		// runs at the end of the same pass.
		if ((128L & dirtyFlags) != 0L) {
			BindingAdapters.setTextListener(this.mFirstName, this.dateOfBirthListener);
			BindingAdapters.setTextListener(this.mLastName, this.firstNameListener);
			BindingAdapters.setTextListener(this.mEmail, this.lastNameListener);
			BindingAdapters.setTextListener(this.mPhone, this.mobilePhoneListener);
			AbsSpinnerBindingAdapter.setEntries(this.mCivility, CivilityUtils.getCivilityCodes());
			CivilityUtils.setSelectionListener(this.mCivility, this.civilityListener);
		}

		if ((137L & dirtyFlags) != 0L) {
			BindingAdapters.setText(this.mLastName, firstNameText);
		}

		// 130 = 128 + 2, so the validators are bound again on a full rebind or after setKonfig.
		// They get whatever Konfig is stored, which is null if none was ever set.
		if ((130L & dirtyFlags) != 0L) {
			ValidationBinder.bindValidation(this.mLastName, ValidationManager.FIRSTNAME, konfig);
			ValidationBinder.bindValidation(this.mEmail, ValidationManager.LASTNAME, konfig);
			ValidationBinder.bindValidation(this.mPhone, ValidationManager.MOBILE_PHONE, konfig);
		}

		if ((dirtyFlags & 145L) != 0L) {
			BindingAdapters.setText(this.mEmail, lastNameText);
		}

		if ((193L & dirtyFlags) != 0L) {
			BindingAdapters.setText(this.mPhone, mobilePhoneNumber);
		}

		// Runs after setEntries in a full pass, so the code is chosen among entries that are
		// already present.
		if ((dirtyFlags & 133L) != 0L) {
			CivilityUtils.selectCivility(this.mCivility, civilityCode);
		}

	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing; 128 is part of every mask above, so a full pass still
			// covers any flag it replaces.
			this.mDirtyFlags = 128L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the model registered in setModel, is handled; any other field
		// reports no change.
		return localFieldId != 0 ? false : this.updateDirtyFlag(fieldId);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			long pendingFlags = this.mDirtyFlags;
			boolean hasPending;
			if (pendingFlags != 0L) {
				hasPending = true;
			} else {
				hasPending = false;
			}

			return hasPending;
		}
	}

	@Override
	public final void setKonfig(Konfig konfig) {
		// The Konfig is not registered for observation, so only a call to this setter, not a
		// change inside the Konfig, causes validation to be bound again.
		this.mKonfig = konfig;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public final void setModel(BoundPerson model) {
		// Registration happens before the field is assigned, which moves observation from the old
		// model to the new one; passing null stops observing.
		this.updateRegistration(0, model);
		this.mModel = model;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		// Ids 39 and 35 are the same ids that setKonfig and setModel pass to
		// notifyPropertyChanged.
		if (39 == variableId) {
			this.setKonfig((Konfig) value);
		} else {
			if (35 != variableId) {
				return false;
			}

			this.setModel((BoundPerson) value);
		}

		return true;
	}

	// Maps a changed property of the observed model to its dirty flag
	private boolean updateDirtyFlag(int fieldId) {
		boolean handled = true;
		// Id 0 sets bit 1, which every property mask includes, so the whole model is reread. The
		// other ids each set one property bit: 3 gives 4 (civility), 9 gives 8 (first name), 2
		// gives 16 (last name), 6 gives 32 (date of birth) and 11 gives 64 (mobile phone). Unknown
		// ids set nothing and return false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return handled;
			}
		} else if (fieldId == 3) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
				return handled;
			}
		} else if (fieldId == 9) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
				return handled;
			}
		} else if (fieldId == 2) {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
				return handled;
			}
		} else if (fieldId == 6) {
			synchronized (this) {
				this.mDirtyFlags |= 32L;
				return handled;
			}
		} else if (fieldId == 11) {
			synchronized (this) {
				this.mDirtyFlags |= 64L;
				return handled;
			}
		} else {
			return false;
		}
	}
}

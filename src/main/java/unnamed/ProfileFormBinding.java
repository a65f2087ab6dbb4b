/*
 * Concrete binding for the profile form. It wires a BoundPerson view model into seven text inputs,
 * shows or hides one included row according to the flagged variable, and sends five inputs' edits
 * back to the model through inverse listeners. Changes arrive as dirty bits from setVariable, the
 * setters and onFieldChange. executeBindings reads only the model properties whose bits are set,
 * writes them to the inputs, and then runs the three included row bindings, to which
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.ui.shybutton.ShyButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding extends ContactFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count. The view in slot 1 holds three includes of the same row
        // layout; mapBindings puts their bindings in slots 10, 11 and 12, and they are passed on
        // as DocumentItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"generic_item_line", "generic_item_line", "generic_item_line"},
            new int[] {10, 11, 12},
            new int[] {R.layout.generic_item_line,
                R.layout.generic_item_line, R.layout.generic_item_line});
        // Views without expressions are found by id and go into slots 13 to 22; slots 0 to 9 are
        // found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_scrollable_profile, 13);
        sViewsWithIds.put(R.id.iv_header_profile, 14);
        sViewsWithIds.put(R.id.input_civility, 15);
        sViewsWithIds.put(R.id.input_layout_firstname, 16);
        sViewsWithIds.put(R.id.input_layout_lastname, 17);
        sViewsWithIds.put(R.id.InputLayout1, 18);
        sViewsWithIds.put(R.id.InputLayout, 19);
        sViewsWithIds.put(R.id.InputLayout3, 20);
        sViewsWithIds.put(R.id.input_layout_mobile_phone, 21);
        sViewsWithIds.put(R.id.edit_view_profile, 22);
    }
    // views
    private final RelativeLayout containerLayout;
    private final LinearLayout sectionLayout;
    // Write the edited text back into the view model
    private InverseBindingListener homeAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String homeAddressViewModelGetHomeAddress = BindingAdapters.getTextString(phoneInput);
            // viewModel
            BoundPerson viewModel = ProfileFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setHomeAddress(((String) (homeAddressViewModelGetHomeAddress)));
            }
        }
    };
    /**
     * Same pattern for firstNameInput and setFirstName, including the skip when viewModel is null.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameViewModelGetFirstName = BindingAdapters.getTextString(firstNameInput);
            // viewModel
            BoundPerson viewModel = ProfileFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(((String) (firstNameViewModelGetFirstName)));
            }
        }
    };
    /**
     * Same pattern for lastNameInput and setLastName.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameViewModelGetLastName = BindingAdapters.getTextString(lastNameInput);
            // viewModel
            BoundPerson viewModel = ProfileFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(((String) (lastNameViewModelGetLastName)));
            }
        }
    };
    /**
     * Same pattern for mobilePhoneInput and setMobilePhone.
     */
    private InverseBindingListener mobilePhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobilePhoneViewModelGetMobilePhone = BindingAdapters.getTextString(mobilePhoneInput);
            // viewModel
            BoundPerson viewModel = ProfileFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobilePhone(((String) (mobilePhoneViewModelGetMobilePhone)));
            }
        }
    };
    /**
     * Same pattern for zipInput and setZip.
     */
    private InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String zipViewModelGetZip = BindingAdapters.getTextString(zipInput);
            // viewModel
            BoundPerson viewModel = ProfileFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setZip(((String) (zipViewModelGetZip)));
            }
        }
    };

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // 23 matches the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by slot: the inputs come from tagged slots 2 to 8, the layouts and header
        // from id slots 13 to 22, and the three rows from slots 12, 11 and 10 in that order.
        super(bindingComponent, root
            , (NestedScrollView) bindings[13]
            , (ShyButton) bindings[22]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[15]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[20]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[7]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[9]
            , (DocumentItemBinding) bindings[12]
            , (DocumentItemBinding) bindings[11]
            , (DocumentItemBinding) bindings[10]
            );
        // Binding tags on expression-bound views are cleared after mapBindings has used them, so
        // no stale binding tag stays on a view.
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.civilityInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mobilePhoneInput.setTag(null);
        this.zipInput.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-pass bit. Every mask in executeBindings includes it, so all
                // inputs, the row visibility and the text watchers get set.
                mDirtyFlags = 0x1000L;
        }
        // The included rows keep their own dirty flags, so they are invalidated here as well;
        // executeBindings runs them later.
        creditCardBinding.invalidateAll();
        changePasswordBinding.invalidateAll();
        signOutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three rows still has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (creditCardBinding.hasPendingBindings()) {
            return true;
        }
        if (changePasswordBinding.hasPendingBindings()) {
            return true;
        }
        if (signOutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 104 is flagged and id 35 is the view model. A null Boolean for 104 throws
        // NullPointerException when unboxed for setFlagged, and other ids return false.
        if (104 == variableId) {
            setFlagged((Boolean) variable);
        }
        else if (35 == variableId) {
            setViewModel((BoundPerson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
        synchronized(this) {
            // Bit 0x10 makes the next pass recompute the row visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BoundPerson viewModel) {
        // Registering the model as local field 3 first drops the listener on any previous model,
        // so property changes from the new model reach onFieldChange with id 3.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view-model mask in executeBindings, so a new model
            // refreshes all seven inputs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included rows observe the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        creditCardBinding.setLifecycleOwner(lifecycleOwner);
        changePasswordBinding.setLifecycleOwner(lifecycleOwner);
        signOutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are registration slots: 3 is the model registered in setViewModel, and 0
        // to 2 map to their own bits. Returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileStatus(fieldId);
            case 1 :
                return onChangeProfileSelection(fieldId);
            case 2 :
                return onChangeProfileCounter(fieldId);
            case 3 :
                return onChangeProfile(fieldId);
        }
        return false;
    }
    /**
     * Like the next two handlers, only fieldId 0, the notification for all properties, sets a bit;
     * other ids return false and cause no rebind.
     */
    private boolean onChangeProfileStatus(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProfileSelection(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProfileCounter(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps each property id the model notifies to its bit from the flag mapping; for example, id 9
     * sets 0x40, which executeBindings reads back as firstName. Id 0 sets 0x8, which refreshes
     * every property at once.
     */
    private boolean onChangeProfile(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        // A property not listed above returns false, so its change triggers no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives mid-pass sets
            // fresh bits and is handled in the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagged = this.flagged;
        BoundPerson viewModel = this.viewModel;
        int flaggedViewVISIBLEViewGONE = 0;
        String viewModelCiviCivilityCiviliteFragmentMiiNullCivilityLabel = null;
        String viewModelZip = null;
        String viewModelHomeAddress = null;
        String viewModelCity = null;
        String viewModelMobilePhone = null;
        String viewModelFirstName = null;
        String viewModelLastName = null;
        // Visibility is derived when flagged changed or on a full pass: true gives View.VISIBLE,
        // false gives View.GONE.
        if ((dirtyFlags & 0x1010L) != 0) {
            if((dirtyFlags & 0x1010L) != 0) {
                if(flagged) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read flagged ? View.VISIBLE : View.GONE
                flaggedViewVISIBLEViewGONE = ((flagged) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1fe8 joins the full-pass bit, the view-model bit and the seven property bits, so this
        // block is skipped when only flagged changed.
        if ((dirtyFlags & 0x1fe8L) != 0) {
            // The civility label is looked up even without a view model, passing null. The other
            // reads below stay null in that case, so their inputs are set to null.
            if ((dirtyFlags & 0x1028L) != 0) {
                // read CivilityUtils.getCivilityLabel(viewModel.civility)
                viewModelCiviCivilityCiviliteFragmentMiiNullCivilityLabel = CivilityUtils.getCivilityLabel(viewModel != null ? viewModel.getCivility() : null);
            }
            if ((dirtyFlags & 0x1408L) != 0 && viewModel != null) {
                // read viewModel.zip
                viewModelZip = viewModel.getZip();
            }
            if ((dirtyFlags & 0x1108L) != 0 && viewModel != null) {
                // read viewModel.homeAddress
                viewModelHomeAddress = viewModel.getHomeAddress();
            }
            if ((dirtyFlags & 0x1208L) != 0 && viewModel != null) {
                // read viewModel.city
                viewModelCity = viewModel.getCity();
            }
            if ((dirtyFlags & 0x1808L) != 0 && viewModel != null) {
                // read viewModel.mobilePhone
                viewModelMobilePhone = viewModel.getMobilePhone();
            }
            // Example: after the model notifies id 9, dirtyFlags is 0x40; only the 0x1048 test
            // passes here and below, so firstNameInput alone is rewritten.
            if ((dirtyFlags & 0x1048L) != 0 && viewModel != null) {
                // read viewModel.firstName
                viewModelFirstName = viewModel.getFirstName();
            }
            if ((dirtyFlags & 0x1088L) != 0 && viewModel != null) {
                // read viewModel.lastName
                viewModelLastName = viewModel.getLastName();
            }
        }
        // phoneInput carries the model's home address, the same input that homeAddressListener
        // reads back.
        if ((dirtyFlags & 0x1108L) != 0) {
            BindingAdapters.setText(this.phoneInput, viewModelHomeAddress);
        }
        // Text watchers are attached only on a full pass, so each listener is added once per
        // invalidateAll rather than on every rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
            BindingAdapters.setTextWatcher(this.phoneInput, homeAddressListener);
            BindingAdapters.setTextWatcher(this.firstNameInput, firstNameListener);
            BindingAdapters.setTextWatcher(this.lastNameInput, lastNameListener);
            BindingAdapters.setTextWatcher(this.mobilePhoneInput, mobilePhoneListener);
            BindingAdapters.setTextWatcher(this.zipInput, zipListener);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            BindingAdapters.setText(this.nameInput, viewModelCity);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            BindingAdapters.setText(this.civilityInput, viewModelCiviCivilityCiviliteFragmentMiiNullCivilityLabel);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            BindingAdapters.setText(this.firstNameInput, viewModelFirstName);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            BindingAdapters.setText(this.lastNameInput, viewModelLastName);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            BindingAdapters.setText(this.mobilePhoneInput, viewModelMobilePhone);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            BindingAdapters.setText(this.zipInput, viewModelZip);
        }
        // Only creditCardBinding's root is shown or hidden according to flagged.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.creditCardBinding.getRoot().setVisibility(flaggedViewVISIBLEViewGONE);
        }
        // The included rows run after the parent's own writes, each clearing its own dirty flags.
        executeBindingsOn(creditCardBinding);
        executeBindingsOn(changePasswordBinding);
        executeBindingsOn(signOutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): local field 0
        flag 1 (0x2L): local field 1
        flag 2 (0x4L): local field 2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): flagged
        flag 5 (0x20L): viewModel.civility
        flag 6 (0x40L): viewModel.firstName
        flag 7 (0x80L): viewModel.lastName
        flag 8 (0x100L): viewModel.homeAddress
        flag 9 (0x200L): viewModel.city
        flag 10 (0x400L): viewModel.zip
        flag 11 (0x800L): viewModel.mobilePhone
        flag 12 (0x1000L): all bindings
        flag 13 (0x2000L): !flagged
        flag 14 (0x4000L): flagged
    flag mapping end*/
}

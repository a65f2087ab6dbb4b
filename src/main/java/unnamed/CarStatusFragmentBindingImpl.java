/*
 * Binds the car status screen. The constructor maps the inflated view tree into an array, hands
 * the pieces to the base and schedules a full bind. Setters and observed-field callbacks only
 * record dirty bits in a shared long under the instance lock and then request a rebind.
 * executeBindings later takes and clears those bits, recomputes just the values whose bits are
 * set, pushes wording text, icons and item models into the included bindings, and runs each
 * included binding so the whole tree updates in one pass. Invalidation, pending-work checks and
 * the lifecycle owner are also passed down to the included bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import androidx.lifecycle.LifecycleOwner;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public final class CarStatusFragmentBindingImpl extends CarStatusFragmentBinding {

    /**
     * Describes the includes within the 19-slot array: view 1 hosts one include at slot 9, and
     * view 2 hosts six includes at slots 3 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"remove_disconnect"}, new int[]{9}, new int[]{R.layout.remove_disconnect});
        sIncludes.setIncludes(2, new String[]{"ara_car_status_item_lottie", "ara_car_status_item", "ara_car_status_item", "ara_car_status_item_bis", "ara_car_status_item_bis", "ara_car_status_item_bis"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.ara_car_status_item_lottie, R.layout.ara_car_status_item, R.layout.ara_car_status_item, R.layout.ara_car_status_item_bis, R.layout.ara_car_status_item_bis, R.layout.ara_car_status_item_bis});
        // Maps view ids to slots 10 to 18 for views found by id rather than by binding tag; the
        // constructor's casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.instabug.all.R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.tab_fragment_car_status_main_container, 11);
        sViewsWithIds.put(R.id.carHeaderContainer, 12);
        sViewsWithIds.put(R.id.frame_dynamic_mileage, 13);
        sViewsWithIds.put(R.id.hvacFragmentContainer, 14);
        sViewsWithIds.put(R.id.hvacScheduleFragmentContainer, 15);
        sViewsWithIds.put(R.id.chargeSchedulefragmentContainer, 16);
        sViewsWithIds.put(R.id.chargeSchedule2Container, 17);
        sViewsWithIds.put(R.id.btn_action, 18);
    }
    /**
     * Root and body views that only this class holds; they carry no bound values, but their tags
     * are cleared at construction.
     */
    private final RelativeLayout mainContainer;
    private final LinearLayout bodyContainer;

    public CarStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once into a 19-slot array whose positions follow sIncludes and
        // sViewsWithIds, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19
                , sIncludes, sViewsWithIds));
    }
    private CarStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that slot layout. For example, slot 7 is the include passed as the
        // quotation card, slot 9 is the include hosted by view 1, and slot 18 is the action
        // button.
        super(bindingComponent, root, (MyrRoundedButton) bindings[18]
            , (FrameLayout) bindings[12], (CardInfoBaseBinding) bindings[7], (LinearLayout) bindings[2]
            , (CardInfoBaseBinding) bindings[6], (ServiceItemBaseBinding) bindings[4], (FrameLayout) bindings[17]
            , (FrameLayout) bindings[16], (ServiceItemBaseBinding) bindings[5], (FrameLayout) bindings[13]
            , (FrameLayout) bindings[14], (FrameLayout) bindings[15], (CarStatusItemLottieBinding) bindings[3]
            , (CardInfoBaseBinding) bindings[8], (VehicleActionsBinding) bindings[9], (SwipeRefreshLayout) bindings[10]
            , (ScrollView) bindings[11]);
        // Clears the tags that mapBindings used to locate these views.
        this.tabContainer.setTag(null);
        this.mainContainer = (RelativeLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.bodyContainer = (LinearLayout) bindings[1];
        this.bodyContainer.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first pass
        // binds every value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit 0x2000 rather than ORing it in; every mask in
     * executeBindings contains that bit. Each included binding is invalidated too, so its own next
     * pass redraws everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2000L;
        }
        chargeHistoryItem.invalidateAll();
        ecoItem.invalidateAll();
        ecoDriveItem.invalidateAll();
        characteristicsItem.invalidateAll();
        quotationItem.invalidateAll();
        pincodeItem.invalidateAll();
        stateToggle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first binding that has work, checking this binding's flags first and
     * then each included binding in order.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chargeHistoryItem.hasPendingBindings()) {
            return true;
        }
        if (ecoItem.hasPendingBindings()) {
            return true;
        }
        if (ecoDriveItem.hasPendingBindings()) {
            return true;
        }
        if (characteristicsItem.hasPendingBindings()) {
            return true;
        }
        if (quotationItem.hasPendingBindings()) {
            return true;
        }
        if (pincodeItem.hasPendingBindings()) {
            return true;
        }
        if (stateToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter. An unknown id changes nothing and
     * returns false; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setWording((Map<String, String>) variable);
        }
        else if (57 == variableId) {
            setItem((ActionButtonModel) variable);
        }
        else if (95 == variableId) {
            setViewModel((CarSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the map and sets bit 0x800, which drives every wording lookup in executeBindings. The
     * map itself is not observed, so later edits inside it show only at the next rebind.
     */
    @Override
    public final void setWording(Map<String, String> Wording) {
        this.mWording = Wording;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Moves the slot 6 observer onto the new model, so its change notifications arrive as slot 6
     * and set the same 0x40 bit as this setter. That bit feeds only the charge history item.
     */
    @Override
    public final void setItem(ActionButtonModel Item) {
        updateRegistration(6, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Observes the view model in slot 9: a whole-object change sets 0x200 and field 26 sets
     * 0x1000. Both bits decide only the state toggle's visibility.
     */
    @Override
    public final void setViewModel(CarSettingsViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Passes the owner down to every included binding, so any lifecycle-aware observation in them
     * uses the same owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chargeHistoryItem.setLifecycleOwner(lifecycleOwner);
        ecoItem.setLifecycleOwner(lifecycleOwner);
        ecoDriveItem.setLifecycleOwner(lifecycleOwner);
        characteristicsItem.setLifecycleOwner(lifecycleOwner);
        quotationItem.setLifecycleOwner(lifecycleOwner);
        pincodeItem.setLifecycleOwner(lifecycleOwner);
        stateToggle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observer slot. Each handler ORs in bit 1<<n for slot n and returns true, which
     * makes the caller request a rebind. An unknown slot returns false, and nothing is rebound.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0(fieldId);
            case 1 :
                return onChangeField1(fieldId);
            case 2 :
                return onChangeField2(fieldId);
            case 3 :
                return onChangeField3(fieldId);
            case 4 :
                return onChangeField4(fieldId);
            case 5 :
                return onChangeField5(fieldId);
            case 6 :
                return onChangeField6(fieldId);
            case 7 :
                return onChangeField7(fieldId);
            case 8 :
                return onChangeField8(fieldId);
            case 9 :
                return onChangeField9(fieldId);
            case 10 :
                return onChangeField10(fieldId);
            default :
                return false;
        }
    }
    /**
     * Only fieldId 0, the whole-object notification, marks this slot dirty; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Besides the whole-object id 0, this slot accepts field 26 and records it as bit 0x1000; any
     * other field id returns false and triggers no rebind.
     */
    private boolean onChangeField9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeField10(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a setter that runs during the pass sets
     * fresh bits for the next pass instead of being lost. Each variable is then read once into a
     * local for the rest of the pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, String> wording = mWording;
        ActionButtonModel item = mItem;
        CarSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetOrKeyWordingCarpagePincodeTitle;
        java.lang.String viewModelGetOrKeyWordingCarpageVehicleQuotation;
        java.lang.String viewModelGetOrKeyWordingCarpageCaracteristicsShow;
        java.lang.String viewModelGetOrKeyWordingCarpageCaracteristics;
        java.lang.String viewModelGetOrKeyWordingCarpageVehicleQuotationSubtitle;
        java.lang.String viewModelGetOrKeyWordingCarpagePincodeSubtitle;

        // Wording strings are looked up only when the wording bit 0x800 or the full-rebind bit
        // 0x2000 is set, because the second test requires one of them. Otherwise they stay null
        // and are not applied, since the block that applies them tests the same 0x2800 mask.
        if ((dirtyFlags & 0x2a88L) != 0 && (dirtyFlags & 0x2800L) != 0) {
            viewModelGetOrKeyWordingCarpagePincodeTitle = MiscExtensionsKt.getOrKey(wording, "carpage_pincode_title");
            viewModelGetOrKeyWordingCarpageVehicleQuotation = MiscExtensionsKt.getOrKey(wording, "carpage_vehicle_quotation");
            viewModelGetOrKeyWordingCarpageCaracteristicsShow = MiscExtensionsKt.getOrKey(wording, "carpage_caracteristics_show");
            viewModelGetOrKeyWordingCarpageCaracteristics = MiscExtensionsKt.getOrKey(wording, "carpage_caracteristics");
            viewModelGetOrKeyWordingCarpageVehicleQuotationSubtitle = MiscExtensionsKt.getOrKey(wording, "carpage_vehicle_quotation_subtitle");
            viewModelGetOrKeyWordingCarpagePincodeSubtitle = MiscExtensionsKt.getOrKey(wording, "carpage_pincode_subtitle");
        } else {
            viewModelGetOrKeyWordingCarpageVehicleQuotationSubtitle = null;
            viewModelGetOrKeyWordingCarpagePincodeTitle = null;
            viewModelGetOrKeyWordingCarpageVehicleQuotation = null;
            viewModelGetOrKeyWordingCarpagePincodeSubtitle = null;
            viewModelGetOrKeyWordingCarpageCaracteristicsShow = null;
            viewModelGetOrKeyWordingCarpageCaracteristics = null;
        }
        ActionButtonModel ecoDriveModel;
        boolean viewModelConnected;
        ActionButtonModel chargeHistoryModel;

        // Outer gate for the two item models and the connected flag: 0x3a88 is the union of
        // 0x2a08, 0x2a80 and 0x3200, so when none of them is dirty all three take their defaults.
        if ((dirtyFlags & 0x3a88L) != 0) {
            // Example: after setWording alone, dirtyFlags is 0x800. 0x800 & 0x2a08 is nonzero, so
            // the eco drive model is rebuilt here. 0x800 & 0x3200 is zero, so the state toggle
            // keeps its current visibility.
            if ((dirtyFlags & 0x2a08L) != 0) {
                // Without a view model, the model stays null and the eco drive item receives null.
                if (viewModel != null) {
                    java.lang.String viewModelGetOrKeyWordingCarpageEcoDrive = MiscExtensionsKt.getOrKey(wording, "carpage_ecodrive");
                    java.lang.String viewModelGetOrKeyWordingCarpageEcoDriveAdvises = MiscExtensionsKt.getOrKey(wording, "carpage_ecodrive_advises");
                    ecoDriveModel = new ActionButtonModel(com.pelderio.shared.R.drawable.ic_logo_eco,
                            com.pelderio.shared.R.drawable.ic_arrow_right, viewModelGetOrKeyWordingCarpageEcoDrive,
                            viewModelGetOrKeyWordingCarpageEcoDriveAdvises);
                } else {
                    ecoDriveModel = null;
                }
                // Moves observer slot 3 onto the freshly built model, so a later notification from
                // it sets 0x8 and rebuilds the model again in the next pass.
                updateRegistration(3, ecoDriveModel);
            } else {
                ecoDriveModel = null;
            }
            if ((dirtyFlags & 0x2a80L) != 0) {
                if (viewModel != null) {
                    java.lang.String viewModelGetOrKeyWordingChargeHistoryTitle = MiscExtensionsKt.getOrKey(wording, "charge_history_title");
                    java.lang.String viewModelGetOrKeyWordingChargeHistorySubtitle = MiscExtensionsKt.getOrKey(wording, "charge_history_subtitle");
                    chargeHistoryModel = new ActionButtonModel(com.pelderio.shared.R.drawable.ic_charge_history,
                            com.pelderio.shared.R.drawable.ic_arrow_right, viewModelGetOrKeyWordingChargeHistoryTitle,
                            viewModelGetOrKeyWordingChargeHistorySubtitle);
                } else {
                    chargeHistoryModel = null;
                }
                // Same scheme on slot 7: a notification from this model sets 0x80, which is part
                // of mask 0x2a80.
                updateRegistration(7, chargeHistoryModel);
            } else {
                chargeHistoryModel = null;
            }
            // Reads connected only from a non-null view model, and only when the view model, its
            // field 26 or a full rebind is dirty; otherwise the value is false.
            if ((dirtyFlags & 0x3200L) != 0 && viewModel != null) {
                viewModelConnected = viewModel.connected;
            } else {
                viewModelConnected = false;
            }
        } else {
            chargeHistoryModel = null;
            ecoDriveModel = null;
            viewModelConnected = false;
        }
        // The three card items get their static left and right icons only on a full rebind, since
        // no other bit leads here.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.quotationItem.setLeftIcon(getDrawableFromResource(getRoot(), R.drawable.ic_quotation));
            this.quotationItem.setRightIcon(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_arrow_right));
            this.characteristicsItem.setLeftIcon(getDrawableFromResource(getRoot(), R.drawable.ic_logo_caracteristics));
            this.characteristicsItem.setRightIcon(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_arrow_right));
            this.pincodeItem.setLeftIcon(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_lock));
            this.pincodeItem.setRightIcon(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_arrow_right));
        }
        // Uses the same mask as the lookup block above, so the strings pushed here are always the
        // ones just looked up.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.quotationItem.setPrimaryText(viewModelGetOrKeyWordingCarpageVehicleQuotation);
            this.quotationItem.setSecondaryText(viewModelGetOrKeyWordingCarpageVehicleQuotationSubtitle);
            this.characteristicsItem.setPrimaryText(viewModelGetOrKeyWordingCarpageCaracteristics);
            this.characteristicsItem.setSecondaryText(viewModelGetOrKeyWordingCarpageCaracteristicsShow);
            this.pincodeItem.setPrimaryText(viewModelGetOrKeyWordingCarpagePincodeTitle);
            this.pincodeItem.setSecondaryText(viewModelGetOrKeyWordingCarpagePincodeSubtitle);
        }
        // Whenever mask 0x2a80 is dirty, the charge history model built above goes to ecoItem.
        if ((dirtyFlags & 0x2a80L) != 0) {
            this.ecoItem.setItem(chargeHistoryModel);
        }
        if ((dirtyFlags & 0x2a08L) != 0) {
            this.ecoDriveItem.setItem(ecoDriveModel);
        }
        // The bound item variable feeds the charge history item directly; only its own bit 0x40 or
        // a full rebind triggers this.
        if ((dirtyFlags & 0x2040L) != 0) {
            this.chargeHistoryItem.setItem(item);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.stateToggle.setVisible(viewModelConnected);
        }
        // Runs the included bindings last, so the values set on them in this pass show now rather
        // than in a later frame.
        executeBindingsOn(this.chargeHistoryItem);
        executeBindingsOn(this.ecoItem);
        executeBindingsOn(this.ecoDriveItem);
        executeBindingsOn(this.characteristicsItem);
        executeBindingsOn(this.quotationItem);
        executeBindingsOn(this.pincodeItem);
        executeBindingsOn(this.stateToggle);
    }

    // dirty bits; 0x2000 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

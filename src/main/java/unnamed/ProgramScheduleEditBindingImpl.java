/*
 * Binds a charge schedule editor, made of seven day toggles, a duration picker, labels and two
 * buttons, to a ScheduleDaysObservable model, an editable flag and a wording map. Setters and
 * model property notifications each set a bit in mDirtyFlags and request a rebind; executeBindings
 * snapshots those bits and rewrites only the views whose bits changed. User taps flow the other
 * way through seven inverse listeners that copy each toggle's checked state into the model. The
 * model is observed in listener slot 0, so onFieldChange handles only that slot and maps each
 * property id to its own bit.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public final class ProgramScheduleEditBindingImpl extends ChargeTimerBindingBase {

    /**
     * There are no included layouts; sViewsWithIds lists the three views located by resource id
     * and is filled by the static block at the end of the class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view comes from bindings index 0; it is kept here rather than passed to the base
     * constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Two-way binding for dayToggle1: when the toggle's checked state changes, the current value
     * is pushed into the model's Friday setter. With no model set, the change stays only in the
     * view. The local copy of scheduleModel keeps the null check and the call on the same
     * reference.
     */
    private InverseBindingListener fridayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean fridayCheckedAsBoolean = dayToggle1.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasFriday(fridayCheckedAsBoolean);
            }
        }
    };
    /**
     * The same pattern pairs each remaining toggle with one day: dayToggle3 Saturday, dayToggle2
     * Monday, dayToggle5 Thursday, dayToggle7 Wednesday, dayToggle4 Sunday, dayToggle6 Tuesday.
     */
    private InverseBindingListener saturdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean saturdayCheckedAsBoolean = dayToggle3.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasSaturday(saturdayCheckedAsBoolean);
            }
        }
    };
    private InverseBindingListener mondayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean mondayCheckedAsBoolean = dayToggle2.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasMonday(mondayCheckedAsBoolean);
            }
        }
    };
    private InverseBindingListener thursdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean thursdayCheckedAsBoolean = dayToggle5.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasThursday(thursdayCheckedAsBoolean);
            }
        }
    };
    private InverseBindingListener wednesdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean wednesdayCheckedAsBoolean = dayToggle7.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasWednesday(wednesdayCheckedAsBoolean);
            }
        }
    };
    private InverseBindingListener sundayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean sundayCheckedAsBoolean = dayToggle4.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasSunday(sundayCheckedAsBoolean);
            }
        }
    };
    private InverseBindingListener tuesdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean tuesdayCheckedAsBoolean = dayToggle6.isChecked();
            ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
            if (scheduleDaysObservable != null) {
                scheduleDaysObservable.setHasTuesday(tuesdayCheckedAsBoolean);
            }
        }
    };
    /**
     * Bit layout: 1 is the model reference, 2 editable, 4 wording, 8 to 1024 single model
     * properties and 2048 the full rebind. It is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ProgramScheduleEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen binding slots: indices 14 to 16 come from sViewsWithIds and the rest from
        // binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProgramScheduleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameters. The id-mapped views
        // sit at indices 14 to 16 as the Guideline, the FrameLayout and the TimePicker.
        super(bindingComponent, root, (ToggleButton) bindings[6], (ToggleButton) bindings[2], (ToggleButton) bindings[7], (ToggleButton) bindings[8], (ToggleButton) bindings[5], (ToggleButton) bindings[3], (ToggleButton) bindings[4], (AppCompatButton) bindings[13], (MyrRoundedButton) bindings[12], (NumberPicker) bindings[11], (TimePicker) bindings[16], (FrameLayout) bindings[15], (Guideline) bindings[14], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[9]);
        // The -1 is replaced right away by invalidateAll below.
        mDirtyFlags = -1;
        // Binding tags are cleared once the views are mapped; the three id-mapped views are not in
        // this list.
        dayToggle1.setTag(null);
        dayToggle2.setTag(null);
        dayToggle3.setTag(null);
        dayToggle4.setTag(null);
        dayToggle5.setTag(null);
        dayToggle6.setTag(null);
        dayToggle7.setTag(null);
        confirmButton.setTag(null);
        submitButton.setTag(null);
        durationPicker.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageText.setTag(null);
        durationLabel.setTag(null);
        startLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2048 is set, and every mask tested in executeBindings includes it, so a
            // full pass re-reads every value and attaches the inverse listeners.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter or
        // model notification until the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes by variable id: 114 goes to the model, 97 to editable and 52 to wording, and any
        // other id returns false. The editable value is unboxed, so a null Boolean for id 97
        // throws NullPointerException.
        if (114 == variableId) {
            setScheduleModel((ScheduleDaysObservable) variable);
        } else if (97 == variableId) {
            setEditable((Boolean) variable);
        } else if (52 != variableId) {
            return false;
        } else {
            setWording((Map) variable);
        }
        return true;
    }

    @Override
    public final void setScheduleModel(ScheduleDaysObservable scheduleModel2) {
        // Moves observation of slot 0 to the new model and drops the old one, so onFieldChange
        // with localFieldID 0 refers to the current model. Bit 1 alone re-reads every day and the
        // validity, because each model mask includes it.
        updateRegistration(0, scheduleModel2);
        scheduleModel = scheduleModel2;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies with the same id that setVariable routes to this setter.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void setEditable(boolean editable) {
        // Bit 2 is tested only by mask 2050, so a change here reruns just the visibility of the
        // duration picker and its label.
        isEditable = editable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void setWording(Map<String, String> wording2) {
        // Bit 4 enters only mask 2052, so a new map relabels every toggle and text without
        // touching checked states. The map is not observed, so edits made to the same map object
        // need another setWording call.
        wording = wording2;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Slot 0, the schedule model, is the only registered observable; any other slot is
        // ignored.
        if (localFieldID != 0) {
            return false;
        }
        return markDirtyForField(fieldId);
    }

    // each observed property of the schedule model sets its own dirty bit
    private boolean markDirtyForField(int fieldId) {
        // Worked example: fieldId 110 sets bit 128, and mask 2177 = 2048 + 128 + 1 then re-reads
        // getHasFriday and re-checks dayToggle1. fieldId 0 sets bit 1, which every model mask
        // contains, so all days and the validity are refreshed. An unlisted id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 93) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // values.
        ScheduleDaysObservable scheduleDaysObservable = scheduleModel;
        boolean editableAsBoolean = isEditable;
        Map<String, String> wording2 = wording;
        boolean scheduleModelHasWednesday;
        boolean scheduleModelHasTuesday;
        boolean modelIsValid;
        boolean scheduleModelHasSunday;
        boolean scheduleModelHasMonday;
        boolean scheduleModelHasSaturday;
        boolean scheduleModelHasThursday;
        boolean hasFriday;
        // 4089 is every bit except 2 and 4, so a change to only editable or only wording skips
        // reading the model.
        if ((dirtyFlags & 4089) != 0) {
            // Each property has its own mask made of the full-rebind bit, the model-reference bit
            // and its property bit. Here 2081 = 2048 + 32 + 1, where bit 32 comes from fieldId 55.
            // A null model yields false.
            if ((dirtyFlags & 2081) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasWednesday = scheduleDaysObservable.getHasWednesday();
            } else {
                scheduleModelHasWednesday = false;
            }
            if ((dirtyFlags & 2561) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasSunday = scheduleDaysObservable.getHasSunday();
            } else {
                scheduleModelHasSunday = false;
            }
            if ((dirtyFlags & 2305) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasSaturday = scheduleDaysObservable.getHasSaturday();
            } else {
                scheduleModelHasSaturday = false;
            }
            if ((dirtyFlags & 2065) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasTuesday = scheduleDaysObservable.getHasTuesday();
            } else {
                scheduleModelHasTuesday = false;
            }
            // 3073 = 2048 + 1024 + 1; the result later enables or disables submitButton.
            if ((dirtyFlags & 3073) != 0 && scheduleDaysObservable != null) {
                modelIsValid = scheduleDaysObservable.isValid();
            } else {
                modelIsValid = false;
            }
            if ((dirtyFlags & 2057) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasMonday = scheduleDaysObservable.getHasMonday();
            } else {
                scheduleModelHasMonday = false;
            }
            if ((dirtyFlags & 2113) != 0 && scheduleDaysObservable != null) {
                scheduleModelHasThursday = scheduleDaysObservable.getHasThursday();
            } else {
                scheduleModelHasThursday = false;
            }
            if ((dirtyFlags & 2177) != 0 && scheduleDaysObservable != null) {
                hasFriday = scheduleDaysObservable.getHasFriday();
            } else {
                hasFriday = false;
            }
        } else {
            // These defaults never reach the views, because every write below is gated by the same
            // mask that decided whether to read the model.
            hasFriday = false;
            scheduleModelHasMonday = false;
            scheduleModelHasSaturday = false;
            scheduleModelHasSunday = false;
            scheduleModelHasThursday = false;
            scheduleModelHasTuesday = false;
            scheduleModelHasWednesday = false;
            modelIsValid = false;
        }
        long editableDirtyFlags = dirtyFlags & 2050;
        int durationPickerVisibility;
        if (editableDirtyFlags != 0) {
            if (editableDirtyFlags != 0) {
                dirtyFlags |= editableAsBoolean ? 8192 : 4096;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a non-editable screen hides the
            // picker and its label.
            durationPickerVisibility = !editableAsBoolean ? 8 : 0;
        } else {
            durationPickerVisibility = 0;
        }
        // 2052 is the full-rebind bit plus the wording bit set by setWording.
        long wordingDirtyFlags = dirtyFlags & 2052;
        String dayToggle1TextAsString;
        String dayToggle7TextAsString;
        String dayToggle6TextAsString;
        String dayToggle2TextAsString;
        String dayToggle4TextAsString;
        String messageTextAsString;
        String dayToggle5TextAsString;
        String startLabelTextAsString;
        String durationLabelTextAsString;
        String dayToggle3TextAsString;
        String cancelButtonTextAsString;
        String submitButtonTextAsString;
        if (wordingDirtyFlags != 0) {
            // Toggle texts follow the day each toggle binds. dayToggle1, bound to Friday, takes
            // generic_day_5_short, and dayToggle2, bound to Monday, takes generic_day_1_short.
            // confirmButton receives the generic_cancel text.
            cancelButtonTextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_cancel");
            dayToggle1TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_5_short");
            messageTextAsString = MiscExtensionsKt.getOrKey(wording2, "program_schedule_edit_selected_days");
            dayToggle7TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_3_short");
            dayToggle6TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_2_short");
            submitButtonTextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_validate");
            dayToggle2TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_1_short");
            dayToggle4TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_7_short");
            startLabelTextAsString = MiscExtensionsKt.getOrKey(wording2, "program_schedule_departure_time");
            dayToggle5TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_4_short");
            dayToggle3TextAsString = MiscExtensionsKt.getOrKey(wording2, "generic_day_6_short");
            durationLabelTextAsString = MiscExtensionsKt.getOrKey(wording2, "program_schedule_edit_duration");
        } else {
            dayToggle3TextAsString = null;
            dayToggle2TextAsString = null;
            dayToggle4TextAsString = null;
            startLabelTextAsString = null;
            durationLabelTextAsString = null;
            dayToggle1TextAsString = null;
            dayToggle5TextAsString = null;
            dayToggle7TextAsString = null;
            dayToggle6TextAsString = null;
            messageTextAsString = null;
            submitButtonTextAsString = null;
            cancelButtonTextAsString = null;
        }
        if (wordingDirtyFlags != 0) {
            // The same string is used for the on, off and current text, so a toggle's label stays
            // the same whether or not it is checked.
            dayToggle1.setTextOff(dayToggle1TextAsString);
            dayToggle1.setTextOn(dayToggle1TextAsString);
            BindingAdapters.setText(dayToggle1, dayToggle1TextAsString);
            dayToggle2.setTextOff(dayToggle2TextAsString);
            dayToggle2.setTextOn(dayToggle2TextAsString);
            BindingAdapters.setText(dayToggle2, dayToggle2TextAsString);
            dayToggle3.setTextOff(dayToggle3TextAsString);
            dayToggle3.setTextOn(dayToggle3TextAsString);
            BindingAdapters.setText(dayToggle3, dayToggle3TextAsString);
            dayToggle4.setTextOff(dayToggle4TextAsString);
            dayToggle4.setTextOn(dayToggle4TextAsString);
            BindingAdapters.setText(dayToggle4, dayToggle4TextAsString);
            dayToggle5.setTextOff(dayToggle5TextAsString);
            dayToggle5.setTextOn(dayToggle5TextAsString);
            BindingAdapters.setText(dayToggle5, dayToggle5TextAsString);
            dayToggle6.setTextOff(dayToggle6TextAsString);
            dayToggle6.setTextOn(dayToggle6TextAsString);
            BindingAdapters.setText(dayToggle6, dayToggle6TextAsString);
            dayToggle7.setTextOff(dayToggle7TextAsString);
            dayToggle7.setTextOn(dayToggle7TextAsString);
            BindingAdapters.setText(dayToggle7, dayToggle7TextAsString);
            BindingAdapters.setText(confirmButton, cancelButtonTextAsString);
            BindingAdapters.setText(submitButton, submitButtonTextAsString);
            BindingAdapters.setText(messageText, messageTextAsString);
            BindingAdapters.setText(durationLabel, durationLabelTextAsString);
            BindingAdapters.setText(startLabel, startLabelTextAsString);
        }
        // A checked state is written only when its own mask fires, so a wording change does not
        // overwrite a toggle the user has just tapped.
        if ((dirtyFlags & 2177) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle1, hasFriday);
        }
        // bit 2048 is only set by a full rebind: attach the two-way listeners once
        if ((dirtyFlags & 2048) != 0) {
            // The checked-change listener argument is null; only the inverse listener is
            // installed, and it writes back to the model.
            CompoundButtonBindingAdapter.setListeners(dayToggle1, null, fridayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle2, null, mondayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle3, null, saturdayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle4, null, sundayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle5, null, thursdayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle6, null, tuesdayListener);
            CompoundButtonBindingAdapter.setListeners(dayToggle7, null, wednesdayListener);
        }
        if ((dirtyFlags & 2057) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle2, scheduleModelHasMonday);
        }
        if ((dirtyFlags & 2305) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle3, scheduleModelHasSaturday);
        }
        if ((dirtyFlags & 2561) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle4, scheduleModelHasSunday);
        }
        if ((dirtyFlags & 2113) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle5, scheduleModelHasThursday);
        }
        if ((dirtyFlags & 2065) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle6, scheduleModelHasTuesday);
        }
        if ((dirtyFlags & 2081) != 0) {
            CompoundButtonBindingAdapter.setChecked(dayToggle7, scheduleModelHasWednesday);
        }
        if ((dirtyFlags & 3073) != 0) {
            // Submit stays disabled while there is no model, because modelIsValid falls back to
            // false.
            submitButton.setEnabled(modelIsValid);
        }
        if ((dirtyFlags & 2050) != 0) {
            // The picker and its label share one value, so they appear and disappear together.
            durationPicker.setVisibility(durationPickerVisibility);
            durationLabel.setVisibility(durationPickerVisibility);
        }
    }

    static {
        // Runs at class initialization, after sViewsWithIds is created above and before any
        // constructor calls mapBindings, so the id table is complete in time.
        sViewsWithIds.put(R.id.guideline5, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.charge_timer_picker, 16);
    }
}

/*
 * Binds a charge-schedule layout to a wording map. The constructor collects the layout's views
 * into slots and schedules a full rebind, setWording and setVariable feed in values, and
 * executeBindings copies the localized strings onto the labels, buttons and day toggles. A long of
 * dirty flags, read and written under the object's lock, records what changed since the last pass.
 * executeBindings takes and clears it in one step, so a flag set during a pass is kept for the
 * next one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

import renault.glue.kamareon.models.battery.ChargeCalendar;

public final class ChargeScheduleBinding extends ChargeScheduleBindingBase {

	/**
	 * Stays null because the layout has no included layouts to hand to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to their slot in the bindings array; slots 14 to 18 are found by id, while the
	 * views at the other slots are the ones whose tags the constructor clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
	 * only the full-rebind flag 4.
	 */
	private long mDirtyFlags = -1L;

	static {
		ViewDataBinding.IncludedLayouts includes = null;
		sIncludes = includes;
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(R.id.guideline5, 14);
		sViewsWithIds.put(R.id.divider1, 15);
		sViewsWithIds.put(R.id.divider2, 16);
		sViewsWithIds.put(R.id.charge_timer_picker, 17);
		sViewsWithIds.put(R.id.charge_duration_picker, 18);
	}

	public ChargeScheduleBinding(DataBindingComponent bindingComponent, View root) {
		// Asks for 19 slots, one for each index from 0 to 18 that the private constructor casts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private ChargeScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views reach the base in its parameter order, so the slot index here decides which field
		// holds which view: slot 7 becomes dayToggle1, slot 3 becomes dayToggle2, and slot 1
		// becomes titleText.
		super(bindingComponent, root, (ToggleButton) bindings[7], (ToggleButton) bindings[3],
				(ToggleButton) bindings[8], (ToggleButton) bindings[9], (ToggleButton) bindings[6],
				(ToggleButton) bindings[4], (ToggleButton) bindings[5], (MyrRoundedButton) bindings[12],
				(MyrRoundedButton) bindings[13], (NumberPicker) bindings[18], (TimePicker) bindings[17],
				(FrameLayout) bindings[15], (FrameLayout) bindings[16], (Guideline) bindings[14],
				(TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[1]);
		// Resets the tags these views carried in the layout, once mapBindings has used them to
		// fill the slots.
		this.dayToggle1.setTag(null);
		this.dayToggle2.setTag(null);
		this.dayToggle3.setTag(null);
		this.dayToggle4.setTag(null);
		this.dayToggle5.setTag(null);
		this.dayToggle6.setTag(null);
		this.dayToggle7.setTag(null);
		this.cancelButton.setTag(null);
		this.validateButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.appliedMessageText.setTag(null);
		this.durationLabel.setTag(null);
		this.startLabel.setTag(null);
		this.titleText.setTag(null);
		this.setRootTag(root);
		// Sets flag 4 and requests a rebind, so the first executeBindings pass applies every
		// wording string.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and reset happen together under the lock, so a setWording call racing with
			// this pass sets a bit that survives for the next pass instead of being wiped.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		Map<String, String> wording = this.mWording;
		String dayOneText = null;
		// Flag 2 is the wording, flag 4 a full rebind
		long wordingDirty = dirtyFlags & 6L;
		String cancelText;
		String dayFiveText;
		String dayThreeText;
		String dayTwoText;
		String startText;
		String validateText;
		String daySevenText;
		String dayFourText;
		String daySixText;
		String appliedText;
		String titleWording;
		String durationText;
		if (wordingDirty != 0L) {
			durationText = MiscExtensionsKt.getOrKey(wording, "charge_schedule_edit_duration");
			cancelText = MiscExtensionsKt.getOrKey(wording, "generic_cancel");
			dayFiveText = MiscExtensionsKt.getOrKey(wording, "generic_day_5_short");
			dayThreeText = MiscExtensionsKt.getOrKey(wording, "generic_day_3_short");
			dayTwoText = MiscExtensionsKt.getOrKey(wording, "generic_day_2_short");
			startText = MiscExtensionsKt.getOrKey(wording, "charge_schedule_edit_start");
			validateText = MiscExtensionsKt.getOrKey(wording, "generic_validate");
			dayOneText = MiscExtensionsKt.getOrKey(wording, "generic_day_1_short");
			daySevenText = MiscExtensionsKt.getOrKey(wording, "generic_day_7_short");
			dayFourText = MiscExtensionsKt.getOrKey(wording, "generic_day_4_short");
			daySixText = MiscExtensionsKt.getOrKey(wording, "generic_day_6_short");
			appliedText = MiscExtensionsKt.getOrKey(wording, "charge_schedule_edit_applied");
			titleWording = MiscExtensionsKt.getOrKey(wording, "charge_schedule_edit_title");
		} else {
			// These nulls are never applied, because the block that writes to the views tests the
			// same mask.
			durationText = null;
			cancelText = null;
			dayFiveText = null;
			dayThreeText = null;
			dayTwoText = null;
			startText = null;
			validateText = null;
			titleWording = null;
			daySevenText = null;
			dayFourText = null;
			daySixText = null;
			appliedText = null;
		}

		if (wordingDirty != 0L) {
			// The toggles are not filled in day order: dayToggle1 gets day 5, 2 gets day 1, 3 gets
			// day 6, 4 gets day 7, 5 gets day 4, 6 gets day 2 and 7 gets day 3. Each toggle has
			// the same string set as textOff, textOn and text, so the label does not change with
			// the checked state.
			this.dayToggle1.setTextOff(dayFiveText);
			this.dayToggle1.setTextOn(dayFiveText);
			BindingAdapters.setText(this.dayToggle1, dayFiveText);
			this.dayToggle2.setTextOff(dayOneText);
			this.dayToggle2.setTextOn(dayOneText);
			BindingAdapters.setText(this.dayToggle2, dayOneText);
			this.dayToggle3.setTextOff(daySixText);
			this.dayToggle3.setTextOn(daySixText);
			BindingAdapters.setText(this.dayToggle3, daySixText);
			this.dayToggle4.setTextOff(daySevenText);
			this.dayToggle4.setTextOn(daySevenText);
			BindingAdapters.setText(this.dayToggle4, daySevenText);
			this.dayToggle5.setTextOff(dayFourText);
			this.dayToggle5.setTextOn(dayFourText);
			BindingAdapters.setText(this.dayToggle5, dayFourText);
			this.dayToggle6.setTextOff(dayTwoText);
			this.dayToggle6.setTextOn(dayTwoText);
			BindingAdapters.setText(this.dayToggle6, dayTwoText);
			this.dayToggle7.setTextOff(dayThreeText);
			this.dayToggle7.setTextOn(dayThreeText);
			BindingAdapters.setText(this.dayToggle7, dayThreeText);
			// Buttons and plain text views only take their text; they have no on and off labels.
			BindingAdapters.setText(this.cancelButton, cancelText);
			BindingAdapters.setText(this.validateButton, validateText);
			BindingAdapters.setText(this.appliedMessageText, appliedText);
			BindingAdapters.setText(this.durationLabel, durationText);
			BindingAdapters.setText(this.startLabel, startText);
			BindingAdapters.setText(this.titleText, titleWording);
		}

	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing, which drops a pending wording flag 2; the full-rebind
			// flag 4 is also inside mask 6, so the wording is still applied.
			this.mDirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The base declares no observed fields, so there is never a field change to handle here
		// and false is returned.
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, including the all-bits initial value before the
			// constructor runs invalidateAll.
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
	public final boolean setVariable(int variableId, Object value) {
		// Id 115 stores the calendar directly, without setting a flag or requesting a rebind. Id
		// 52 goes through setWording, and any other id returns false to report that this binding
		// has no such variable.
		if (115 == variableId) {
			this.chargeCalendar = (ChargeCalendar) value;
		} else {
			if (52 != variableId) {
				return false;
			}

			this.setWording((Map) value);
		}

		return true;
	}

	@Override
	public final void setWording(Map<String, String> wording) {
		// The map is stored before the flag is set, so a pass started by requestRebind reads the
		// new map.
		this.mWording = wording;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}

		// Uses 52, the same id that setVariable routes to setWording.
		this.notifyPropertyChanged(52);
		super.requestRebind();
	}
}

/*
 * Holds the views of a charge-schedule layout as public final fields, plus two bindable values: a
 * wording map and a charge calendar. A concrete binding passes the views in and fills them in. The
 * constructor only stores what the subclass passes, in parameter order, and tells ViewDataBinding
 * that no fields are observed. setWording is abstract, so the subclass decides how a new map marks
 * bindings dirty and requests a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

import renault.glue.kamareon.models.battery.ChargeCalendar;

public abstract class ChargeScheduleBindingBase extends ViewDataBinding {
	/**
	 * The seven day toggles get their labels from the subclass's binding pass.
	 */
	public final ToggleButton dayToggle1;
	public final ToggleButton dayToggle2;
	public final ToggleButton dayToggle3;
	public final ToggleButton dayToggle4;
	public final ToggleButton dayToggle5;
	public final ToggleButton dayToggle6;
	public final ToggleButton dayToggle7;
	public final MyrRoundedButton cancelButton;
	public final MyrRoundedButton validateButton;
	public final NumberPicker durationPicker;
	public final TimePicker startTimePicker;
	public final FrameLayout divider1Layout;
	public final FrameLayout divider2Layout;
	public final Guideline guideline5;
	public final TextView appliedMessageText;
	public final TextView durationLabel;
	public final TextView startLabel;
	public final TextView titleText;
	/**
	 * Protected so the subclass can assign it directly; this class exposes no getter for it.
	 */
	protected ChargeCalendar chargeCalendar;
	/**
	 * The subclass reads this on each binding pass; getWording returns the last map stored, or
	 * null before any map is set.
	 */
	protected Map<String, String> mWording;

	protected ChargeScheduleBindingBase(Object bindingComponent, View root, ToggleButton dayToggle1,
			ToggleButton dayToggle2, ToggleButton dayToggle3, ToggleButton dayToggle4, ToggleButton dayToggle5,
			ToggleButton dayToggle6, ToggleButton dayToggle7, MyrRoundedButton cancelButton,
			MyrRoundedButton validateButton, NumberPicker durationPicker, TimePicker startTimePicker,
			FrameLayout divider1Layout, FrameLayout divider2Layout, Guideline guideline5,
			TextView appliedMessageText, TextView durationLabel, TextView startLabel, TextView titleText) {
		// The third argument is the number of locally observed fields. Zero means no object is
		// registered for property-change callbacks.
		super(bindingComponent, root, 0);
		this.dayToggle1 = dayToggle1;
		this.dayToggle2 = dayToggle2;
		this.dayToggle3 = dayToggle3;
		this.dayToggle4 = dayToggle4;
		this.dayToggle5 = dayToggle5;
		this.dayToggle6 = dayToggle6;
		this.dayToggle7 = dayToggle7;
		this.cancelButton = cancelButton;
		this.validateButton = validateButton;
		this.durationPicker = durationPicker;
		this.startTimePicker = startTimePicker;
		this.divider1Layout = divider1Layout;
		this.divider2Layout = divider2Layout;
		this.guideline5 = guideline5;
		this.appliedMessageText = appliedMessageText;
		this.durationLabel = durationLabel;
		this.startLabel = startLabel;
		this.titleText = titleText;
	}

	public abstract void setWording(Map<String, String> wording);

	public Map<String, String> getWording() {
		return mWording;
	}
}

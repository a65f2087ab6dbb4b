/*
 * Declares the views of a charge-timer layout and three bindable values: a schedule model, an
 * editable flag and a wording map. A concrete binding fills them in. The constructor stores the
 * views in parameter order and reserves one observed-field slot with ViewDataBinding. All three
 * setters are abstract, so the subclass chooses which dirty flags each sets and when it rebinds.
 * Getters exist only for the schedule model and the wording.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public abstract class ChargeTimerBindingBase extends ViewDataBinding {
	public final ToggleButton dayToggle1;
	public final ToggleButton dayToggle2;
	public final ToggleButton dayToggle3;
	public final ToggleButton dayToggle4;
	public final ToggleButton dayToggle5;
	public final ToggleButton dayToggle6;
	public final ToggleButton dayToggle7;
	public final AppCompatButton confirmButton;
	public final MyrRoundedButton submitButton;
	public final NumberPicker durationPicker;
	public final TimePicker startTimePicker;
	public final FrameLayout dividerLayout;
	public final Guideline guideline;
	public final TextView messageText;
	public final TextView durationLabel;
	public final TextView startLabel;
	/**
	 * Assigned through the abstract setScheduleModel; getScheduleModel returns it, or null before
	 * it is set.
	 */
	protected ScheduleDaysObservable scheduleModel;
	/**
	 * Has no getter here, so only the subclass reads it.
	 */
	protected boolean isEditable;
	/**
	 * getWording returns the last map stored, or null if none has been set.
	 */
	protected Map<String, String> wording;

	protected ChargeTimerBindingBase(Object bindingComponent, View root, ToggleButton dayToggle1,
			ToggleButton dayToggle2, ToggleButton dayToggle3, ToggleButton dayToggle4, ToggleButton dayToggle5,
			ToggleButton dayToggle6, ToggleButton dayToggle7, AppCompatButton confirmButton,
			MyrRoundedButton submitButton, NumberPicker durationPicker, TimePicker startTimePicker,
			FrameLayout dividerLayout, Guideline guideline, TextView messageText,
			TextView durationLabel, TextView startLabel) {
		// A count of 1 lets the subclass observe one object through updateRegistration with local
		// field id 0 and get its changes in onFieldChange.
		super(bindingComponent, root, 1);
		this.dayToggle1 = dayToggle1;
		this.dayToggle2 = dayToggle2;
		this.dayToggle3 = dayToggle3;
		this.dayToggle4 = dayToggle4;
		this.dayToggle5 = dayToggle5;
		this.dayToggle6 = dayToggle6;
		this.dayToggle7 = dayToggle7;
		this.confirmButton = confirmButton;
		this.submitButton = submitButton;
		this.durationPicker = durationPicker;
		this.startTimePicker = startTimePicker;
		this.dividerLayout = dividerLayout;
		this.guideline = guideline;
		this.messageText = messageText;
		this.durationLabel = durationLabel;
		this.startLabel = startLabel;
	}

	public abstract void setScheduleModel(ScheduleDaysObservable scheduleModel);

	public abstract void setEditable(boolean editable);

	public abstract void setWording(Map<String, String> wording);

	public ScheduleDaysObservable getScheduleModel() {
		return scheduleModel;
	}

	public Map<String, String> getWording() {
		return wording;
	}
}

/*
 * Abstract data-binding holder for one schedule row. It holds six views for the day, start time
 * and duration, plus the ChargeCalendarItem they display, which subclasses store through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemBinding extends ViewDataBinding {

    public final TextView dayOfWeekText;
    public final TextView durationText;
    public final TextView durationValueText;
    public final ConstraintLayout rootLayout;
    public final TextView startTimeLabelText;
    public final TextView startTimeText;
    // data variables
    protected ChargeCalendarItem item;

    protected ScheduleItemBinding(Object component, View root, TextView dayOfWeekText2, TextView durationText2, TextView durationValueText2, ConstraintLayout rootLayout2, TextView startTimeLabelText2, TextView startTimeText2) {
        super(component, root, 0);
        dayOfWeekText = dayOfWeekText2;
        durationText = durationText2;
        durationValueText = durationValueText2;
        rootLayout = rootLayout2;
        startTimeLabelText = startTimeLabelText2;
        startTimeText = startTimeText2;
    }

    /**
     * Implementations must store the item and schedule a rebind; the item may be null, and
     * ScheduleItemBindingImpl also accepts it under variable id 100.
     */
    public abstract void setItem(ChargeCalendarItem item2);
}

/*
 * Abstract binding for a calendar day row that exposes its container and two text views and holds
 * the ChargeCalendarItem they display; setDayItem is left to the implementation.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DayItemBinding extends ViewDataBinding {
    public final ConstraintLayout dayContainer;
    public final TextView dayOfWeek;
    protected ChargeCalendarItem dayItem;
    public final TextView unscheduledTitle;

    protected DayItemBinding(Object obj, View view, TextView dayOfWeek, TextView unscheduledTitle, ConstraintLayout dayContainer) {
        super(obj, view, 0);
        this.dayOfWeek = dayOfWeek;
        this.unscheduledTitle = unscheduledTitle;
        this.dayContainer = dayContainer;
    }

    public abstract void setDayItem(ChargeCalendarItem chargeCalendarItem);
}

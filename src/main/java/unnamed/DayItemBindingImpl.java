/*
 * Binds one ChargeCalendarItem to a day row. setDayItem stores the item and sets a dirty bit, and
 * executeBindings later copies the item's day of week and unscheduled title into the two text
 * views. The flags are read and cleared under this object's lock, so a bit set during a rebind is
 * not lost.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DayItemBindingImpl extends DayItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // bit 1: dayItem changed, bit 2: full rebind requested
    private long dirtyFlags;

    public DayItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots filled from layout tags alone, since no id map is supplied: slot 0 is the
        // root container, and slots 1 and 2 are the text views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    private DayItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (TextView) views[1], (TextView) views[2],
                (ConstraintLayout) views[0]);
        dirtyFlags = -1L;
        this.dayOfWeek.setTag(null);
        this.unscheduledTitle.setTag(null);
        this.dayContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and replaces any pending item bit; executeBindings
            // handles either bit the same way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String titleText;
        String dayOfWeekText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChargeCalendarItem chargeCalendarItem = this.dayItem;
        // Example: after setDayItem, flags is 1 and 1 & 3 is nonzero, so the texts are read. With
        // a null item both texts stay null, so the views are cleared rather than left showing old
        // text. With flags 0 nothing is read or written.
        if ((flags & 3) == 0 || chargeCalendarItem == null) {
            titleText = null;
            dayOfWeekText = null;
        } else {
            dayOfWeekText = chargeCalendarItem.getDayOfWeek();
            titleText = chargeCalendarItem.getUnscheduledTitle();
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.dayOfWeek, dayOfWeekText);
            BindingAdapters.setText(this.unscheduledTitle, titleText);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Only variable id 100 is handled, by routing to setDayItem; any other id returns false.
        if (100 != i) {
            z = false;
        } else {
            setDayItem((ChargeCalendarItem) obj);
            z = true;
        }
        return z;
    }

    @Override
    public final void setDayItem(ChargeCalendarItem chargeCalendarItem) {
        this.dayItem = chargeCalendarItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property listeners first, then schedules the rebind that applies the new item.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }
}

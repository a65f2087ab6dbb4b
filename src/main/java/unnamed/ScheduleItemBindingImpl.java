/*
 * Fills one schedule row from a ChargeCalendarItem. setItem, or setVariable with id 100, stores
 * the item, sets dirty bit 1 and requests a rebind. executeBindings then reads the item's day,
 * start time, start-time label, duration label and duration and writes them through the
 * BindingAdapters and TimeBindingAdapters helpers. The item is not observed, so later changes
 * inside the same item reach the views only after setItem is called again.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScheduleItemBindingImpl extends ScheduleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id table, all six views are located by binding tags alone, at indices 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        // The -1 is replaced by invalidateAll, which sets bit 2, the full-rebind bit.
        mDirtyFlags = -1;
        dayOfWeekText.setTag(null);
        durationText.setTag(null);
        durationValueText.setTag(null);
        rootLayout.setTag(null);
        startTimeLabelText.setTag(null);
        startTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (100 != variableId) {
            // Returning false for any other id tells the caller this layout has no such variable.
            variableSet = false;
        } else {
            setItem((ChargeCalendarItem) variable);
        }
        return variableSet;
    }

    @Override
    public final void setItem(ChargeCalendarItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDuration = 0;
        ChargeCalendarItem chargeCalendarItem = item;
        String itemStartTimeLabelAsString = null;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll, and either one refreshes
        // all five text views.
        long itemDirtyFlags = dirtyFlags & 3;
        String itemDayOfWeekAsString;
        String itemStartTimeAsString;
        String itemDurationLabelAsString;
        // A null item still causes a write: every text becomes null and the duration view gets 0.
        if (itemDirtyFlags != 0 && chargeCalendarItem != null) {
            itemStartTimeLabelAsString = chargeCalendarItem.getStartTimeLabel();
            itemDuration = chargeCalendarItem.getDuration();
            itemDayOfWeekAsString = chargeCalendarItem.getDayOfWeek();
            itemStartTimeAsString = chargeCalendarItem.getStartTime();
            itemDurationLabelAsString = chargeCalendarItem.getDurationLabel();
        } else {
            itemDayOfWeekAsString = null;
            itemStartTimeAsString = null;
            itemDurationLabelAsString = null;
        }
        if (itemDirtyFlags != 0) {
            BindingAdapters.setText(dayOfWeekText, itemDayOfWeekAsString);
            BindingAdapters.setText(durationText, itemDurationLabelAsString);
            TimeBindingAdapters.setUserDuration(durationValueText, itemDuration);
            BindingAdapters.setText(startTimeLabelText, itemStartTimeLabelAsString);
            TimeBindingAdapters.setUserFormatTime(startTimeText, itemStartTimeAsString);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // No field notification ever marks this binding dirty, which matches setItem registering
        // no observer.
        return false;
    }
}

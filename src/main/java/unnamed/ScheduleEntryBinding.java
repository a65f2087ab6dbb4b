/*
 * Declares the widgets of a schedule-entry row and its PlannerEntryData variable. A subclass
 * passes in the looked-up views and implements setEntry to store the entry and schedule a rebind.
 * inflate builds the row from the fragment_schedule_entry layout with the default binding
 * component, without attaching it to the parent.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public abstract class ScheduleEntryBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final AppCompatImageView chevronIcon;
    public final AppCompatImageView icon;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView subTitleText;
    public final AppCompatTextView titleText;

    /**
     * Read by getEntry; null until setEntry runs.
     */
    protected PlannerEntryData mEntry;

    protected ScheduleEntryBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout, Guideline guideline, AppCompatImageView chevronIcon, AppCompatImageView icon,
            AppCompatTextView sizeText, AppCompatTextView subTitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.chevronIcon = chevronIcon;
        this.icon = icon;
        this.sizeText = sizeText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    public abstract void setEntry(PlannerEntryData entry);

    public PlannerEntryData getEntry() {
        return mEntry;
    }

    /**
     * Because attachToParent is false, the parent only supplies layout parameters, and the caller
     * must add the returned root view to it.
     */
    public static ScheduleEntryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return (ScheduleEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_schedule_entry, parent, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the views of the phase-2 charge schedule layout and a single boolean, hasData, that a
 * subclass turns into view state; inflate builds that subclass from the layout.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChargeSchedulePhase2Binding extends ViewDataBinding {
    public final Barrier barrier;

    public final FloatingActionButton addButton;

    public final ImageView imageViewTop;

    public final ImageView imageViewBottom;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final View separatorView;

    /**
     * Written by the subclass's setHasData before it schedules a rebind.
     */
    protected boolean mHasData;

    protected ChargeSchedulePhase2Binding(Object _bindingComponent, View _root, Barrier barrier, FloatingActionButton addButton, ImageView imageViewTop, ImageView imageViewBottom, ProgressBar progressBar, RecyclerView recyclerView, TextView textViewTitle, TextView textViewSubtitle, View separatorView) {
        // Zero: this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.barrier = barrier;
        this.addButton = addButton;
        this.imageViewTop = imageViewTop;
        this.imageViewBottom = imageViewBottom;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.separatorView = separatorView;
    }

    /**
     * Inflates fragment_charge_schedule_phase2 without attaching it to root, using the default
     * DataBindingComponent; the cast holds only if the library maps that layout to a subclass of
     * this type.
     */
    public static ChargeSchedulePhase2Binding inflate(LayoutInflater inflater, ViewGroup root) {
        return (ChargeSchedulePhase2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charge_schedule_phase2, root, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHasData(boolean value);

    /**
     * Returns the last value set, which the views reflect only after the next executeBindings.
     */
    public boolean getHasData() {
        return mHasData;
    }
}

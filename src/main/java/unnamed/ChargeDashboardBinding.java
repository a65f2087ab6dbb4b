/*
 * Declares the views of a charge dashboard layout as public final fields for a concrete binding
 * subclass to fill, along with a protected EngineStartViewModel that the subclass binds from.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ChargeDashboardBinding extends ViewDataBinding {
    public final ConstraintAppBarBinding headerBar;

    /**
     * These are ConstraintLayout Group views, so a visibility set on one applies to every view it
     * references.
     */
    public final Group groupHeader;

    public final Group groupDetails;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final LottieAnimationView animationView;

    public final ImageView imageViewIcon;

    public final ConstraintLayout containerLayout;

    public final ProgressBar progressBar;

    public final ConstraintLayout contentLayout;

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final TextView textViewPrice;

    public final TextView textViewDate;

    public final TextView textViewAmount;

    public final TextView textViewStatus;

    public final TextView textViewLabel;

    public final TextView textViewNote;

    /**
     * Holds the view model that the subclass reads in its bindings; it is assigned through
     * setViewModel.
     */
    protected EngineStartViewModel mViewModel;

    /**
     * Stores each view as passed in; the header is an included layout, so its binding object is
     * taken rather than a plain view.
     */
    protected ChargeDashboardBinding(Object _bindingComponent, View _root, ConstraintAppBarBinding headerBar, Group groupHeader, Group groupDetails, ImageView imageView1, ImageView imageView2, ImageView imageView3, LottieAnimationView animationView, ImageView imageViewIcon, ConstraintLayout containerLayout, ProgressBar progressBar, ConstraintLayout contentLayout, TextView textViewTitle, TextView textViewSubtitle, TextView textViewPrice, TextView textViewDate, TextView textViewAmount, TextView textViewStatus, TextView textViewLabel, TextView textViewNote) {
        // The 1 reserves one local observable field slot, which the subclass must handle in onFieldChange().
        super(_bindingComponent, _root, 1);
        this.headerBar = headerBar;
        // Registering the header as a contained binding lets the library run its pending bindings
        // along with this binding's.
        setContainedBinding(this.headerBar);
        this.groupHeader = groupHeader;
        this.groupDetails = groupDetails;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.animationView = animationView;
        this.imageViewIcon = imageViewIcon;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewPrice = textViewPrice;
        this.textViewDate = textViewDate;
        this.textViewAmount = textViewAmount;
        this.textViewStatus = textViewStatus;
        this.textViewLabel = textViewLabel;
        this.textViewNote = textViewNote;
    }

    /**
     * No getter is declared, so callers keep their own reference to the view model.
     */
    public abstract void setViewModel(EngineStartViewModel value);
}

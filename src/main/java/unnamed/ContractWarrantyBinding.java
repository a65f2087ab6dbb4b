/*
 * Declares the views of the contract and warranty screen and five booleans that a subclass maps to
 * visibilities, with a final getter for each flag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.contractwarranty.component.ContractViewComponent;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class ContractWarrantyBinding extends ViewDataBinding {

    public final MyrRoundedButton button;

    public final ConstraintLayout containerLayout;

    public final ImageView imageViewContract;

    public final ImageView imageViewNoData;

    public final ProgressBar progressBar;

    public final TextView textViewTitle;

    public final TextView textViewNoData;

    /**
     * The two ContractViewComponent views; the subclass binds only their visibility.
     */
    public final ContractViewComponent contractSummary;

    public final ContractViewComponent contractDetails;

    protected boolean mShowContract;

    protected boolean mShowButton;

    protected boolean mShowImage;

    /**
     * Set by setShowLoading and returned by both getShowLoading and getLoaded, so the two getters
     * always agree.
     */
    protected boolean mLoaded;

    protected boolean mShowError;

    protected ContractWarrantyBinding(Object _bindingComponent, View _root, MyrRoundedButton button, ConstraintLayout containerLayout, ImageView imageViewContract, ImageView imageViewNoData, ProgressBar progressBar, TextView textViewTitle, TextView textViewNoData, ContractViewComponent contractSummary, ContractViewComponent contractDetails) {
        // Zero: no fields are observed, so changes arrive through the setters.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.containerLayout = containerLayout;
        this.imageViewContract = imageViewContract;
        this.imageViewNoData = imageViewNoData;
        this.progressBar = progressBar;
        this.textViewTitle = textViewTitle;
        this.textViewNoData = textViewNoData;
        this.contractSummary = contractSummary;
        this.contractDetails = contractDetails;
    }

    /**
     * Each setter is implemented by the subclass, which stores the field and schedules a rebind;
     * the getters read the field directly, so they report a value before the views show it.
     */
    public abstract void setShowContract(boolean value);

    public final boolean getShowContract() {
        return mShowContract;
    }

    public abstract void setShowButton(boolean value);

    public final boolean getShowButton() {
        return mShowButton;
    }

    public abstract void setShowImage(boolean value);

    public final boolean getShowImage() {
        return mShowImage;
    }

    /**
     * Takes the loading flag, which the subclass stores in mLoaded.
     */
    public abstract void setShowLoading(boolean value);

    public final boolean getShowLoading() {
        return mLoaded;
    }

    public final boolean getLoaded() {
        return mLoaded;
    }

    public abstract void setShowError(boolean value);

    public final boolean getShowError() {
        return mShowError;
    }
}

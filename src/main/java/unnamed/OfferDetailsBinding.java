/*
 * Holds an offer-detail screen's views (action button, texts, image, scroll view, two constraint
 * layouts, divider, toolbar and app bar) along with the bindings of two included toggle-button
 * layouts. The constructor stores each once and registers both includes as contained. The Offer
 * and the wording map are the variables, and abstract setters let the subclass store them and
 * schedule rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bradeza.torvaza.models.Offer;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public abstract class OfferDetailsBinding extends ViewDataBinding {
    protected Offer offer;
    /**
     * String table that the subclass passes to the offer for the button label and reads for the
     * due-date label.
     */
    protected Map<String,String> wording;
    public final MyrRoundedButton actionButton;
    public final AppBarLayout appBar;
    /**
     * Both includes are ToggleButtonBinding instances; the subclass decides which bindings slot
     * each one comes from.
     */
    public final ToggleButtonBinding firstInclude;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    public final TextView dueDateText;
    public final ConstraintLayout footerLayout;
    public final ToggleButtonBinding secondInclude;
    public final NestedScrollView scrollView;
    public final ImageView offerImage;
    public final Toolbar toolbar;
    public final View divider;

	protected OfferDetailsBinding(final Object bindingComponent, final View root, final MyrRoundedButton actionButton,
            final ToggleButtonBinding firstInclude, final TextView titleText, final ToggleButtonBinding secondInclude,
			final TextView dueDateText, final TextView descriptionText, final ImageView offerImage,
            final NestedScrollView scrollView, final ConstraintLayout contentLayout, final ConstraintLayout footerLayout,
            final View divider, final Toolbar toolbar, final AppBarLayout appBar) {
		// Two observable local fields, handled by the subclass's onFieldChange.
		super(bindingComponent, root, 2);
		this.actionButton = actionButton;
		this.firstInclude = firstInclude;
		// Contained bindings forward their rebind requests to this binding.
		setContainedBinding(this.firstInclude);
		this.titleText = titleText;
		this.secondInclude = secondInclude;
		setContainedBinding(this.secondInclude);
		this.dueDateText = dueDateText;
        this.descriptionText = descriptionText;
        this.offerImage = offerImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    public abstract void setWording(Map<String,String> Wording);
    public abstract void setOffer(Offer Offer);
}

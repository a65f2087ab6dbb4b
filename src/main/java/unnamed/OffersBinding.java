/*
 * Abstract binding for an offers screen. It holds final references to two titles and two offer
 * carousels, a no-offers icon and message, a loader, a scroll view and three constraint layouts,
 * plus four variables. Three booleans choose which parts are visible and a wording map supplies
 * the text. Each variable has an abstract setter, which the subclass implements to mark a dirty
 * bit and rebind, and a getter that returns the stored field. The constructor registers no
 * observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Map;

public abstract class OffersBinding extends ViewDataBinding {

  // views
  public final TextView forMeTitle;

  public final TextView forMyCarTitle;

  public final ImageView noOffersIcon;

  public final TextView noOffersText;

  public final ConstraintLayout mainOffersLayout;

  public final DiscreteScrollView forMeOffers;

  public final DiscreteScrollView forMyCarOffers;

  public final ConstraintLayout contentLayout;

  public final ProgressBar loader;

  public final NestedScrollView scrollView;

  public final ConstraintLayout carDataLayout;

  // variables
  protected boolean mShowNoOffers;

  protected Map<String, String> mWording;

  /**
   * In the subclass this flag controls the forMeTitle and forMeOffers views.
   */
  protected boolean mShowMyCarOffers;

  /**
   * In the subclass this flag controls the forMyCarTitle and forMyCarOffers views.
   */
  protected boolean mShowOffers;

  protected OffersBinding(Object bindingComponent, View root, TextView forMeTitle,
      TextView forMyCarTitle, ImageView noOffersIcon, TextView noOffersText,
      ConstraintLayout mainOffersLayout, DiscreteScrollView forMeOffers,
      DiscreteScrollView forMyCarOffers, ConstraintLayout contentLayout, ProgressBar loader,
      NestedScrollView scrollView, ConstraintLayout carDataLayout) {
    super(bindingComponent, root, 0);
    this.forMeTitle = forMeTitle;
    this.forMyCarTitle = forMyCarTitle;
    this.noOffersIcon = noOffersIcon;
    this.noOffersText = noOffersText;
    this.mainOffersLayout = mainOffersLayout;
    this.forMeOffers = forMeOffers;
    this.forMyCarOffers = forMyCarOffers;
    this.contentLayout = contentLayout;
    this.loader = loader;
    this.scrollView = scrollView;
    this.carDataLayout = carDataLayout;
  }

  public abstract void setShowNoOffers(boolean showNoOffers);

  public boolean getShowNoOffers() {
    return mShowNoOffers;
  }

  public abstract void setWording(Map<String, String> wording);

  public Map<String, String> getWording() {
    return mWording;
  }

  public abstract void setShowMyCarOffers(boolean showMyCarOffers);

  public boolean getShowMyCarOffers() {
    return mShowMyCarOffers;
  }

  public abstract void setShowOffers(boolean showOffers);

  public boolean getShowOffers() {
    return mShowOffers;
  }

}

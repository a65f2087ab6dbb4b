/*
 * Declares the views of an offer card: a set of texts, a logo container, a picture and a loading
 * bar. It also holds the offer and selected values that a subclass binds to them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBaseBinding extends ViewDataBinding {
  public final AppCompatTextView carOffersDiscover;

  public final AppCompatTextView carOffersInactiveCard;

  public final AppCompatTextView offerLimitDate;

  public final ProgressBar offerLoadingBar;

  public final LinearLayout offerLogo;

  public final AppCompatImageView offerPicture;

  public final AppCompatTextView offersDescription;

  public final AppCompatTextView offersDescription2;

  /**
   * offer and selected hold the last values set, and they start as null and false.
   */
  protected OfferItem offer;

  protected boolean selected;

  protected OfferCardBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView carOffersDiscover, AppCompatTextView carOffersInactiveCard,
      AppCompatTextView offerLimitDate, ProgressBar offerLoadingBar,
      LinearLayout offerLogo, AppCompatImageView offerPicture,
      AppCompatTextView offersDescription, AppCompatTextView offersDescription2) {
    // Reserves one observable-field slot, which the subclass uses to watch the offer for property
    // changes.
    super(_bindingComponent, _root, 1);
    this.carOffersDiscover = carOffersDiscover;
    this.carOffersInactiveCard = carOffersInactiveCard;
    this.offerLimitDate = offerLimitDate;
    this.offerLoadingBar = offerLoadingBar;
    this.offerLogo = offerLogo;
    this.offerPicture = offerPicture;
    this.offersDescription = offersDescription;
    this.offersDescription2 = offersDescription2;
  }
}

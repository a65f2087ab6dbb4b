/*
 * Abstract data-binding base for a place details panel. It exposes the panel's icons, guidelines
 * and its address and opening-hours text views. It also declares typed setters for a place result
 * and a wording map, which a subclass turns into displayed text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradeza.googleservices.models.findplace.Result;

import java.util.Map;

public abstract class PlaceInfoBinding extends ViewDataBinding {

  public final ImageView addressIcon;

  public final TextView addressView;

  public final Guideline firstGuideline;

  public final Guideline secondGuideline;

  public final ImageView imageView;

  public final TextView openingView;

  public final ImageView openingIcon;

  protected Result place;

  protected Map<String, String> wording;

  protected PlaceInfoBinding(Object _bindingComponent, View _root, ImageView addressIcon,
      TextView addressView, Guideline firstGuideline, Guideline secondGuideline,
      ImageView imageView, TextView openingView, ImageView openingIcon) {
    // No observable local fields: the panel refreshes only when setPlace or setWording is called.
    super(_bindingComponent, _root, 0);
    this.addressIcon = addressIcon;
    this.addressView = addressView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.imageView = imageView;
    this.openingView = openingView;
    this.openingIcon = openingIcon;
  }

  public abstract void setPlace(Result place);

  public abstract void setWording(Map<String, String> wording);
}

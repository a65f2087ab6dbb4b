/*
 * Declares the views of a service row: two icons, a red dot, three texts and a guideline in a
 * linear layout. It also holds the item whose values a subclass binds to them through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBaseBinding extends ViewDataBinding {
  public final TextView additionalStatusText;

  public final Guideline guideline;

  public final ImageView redDot;

  public final LinearLayout serviceLayout;

  public final ImageView serviceActionIcon;

  public final ImageView serviceIcon;

  public final TextView statusText;

  public final TextView statusValueText;

  /**
   * Holds the last item passed to setItem, and is null until then.
   */
  protected ActionButtonModel item;

  protected ServiceItemBaseBinding(Object _bindingComponent, View _root,
      LinearLayout serviceLayout, Guideline guideline, ImageView redDot,
      ImageView serviceActionIcon, ImageView serviceIcon, TextView additionalStatusText,
      TextView statusText, TextView statusValueText) {
    // Reserves one observable-field slot, which the subclass uses to watch the item.
    super(_bindingComponent, _root, 1);
    this.serviceLayout = serviceLayout;
    this.guideline = guideline;
    this.redDot = redDot;
    this.serviceActionIcon = serviceActionIcon;
    this.serviceIcon = serviceIcon;
    this.additionalStatusText = additionalStatusText;
    this.statusText = statusText;
    this.statusValueText = statusValueText;
  }

  public abstract void setItem(ActionButtonModel item);
}

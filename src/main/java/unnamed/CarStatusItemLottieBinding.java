/*
 * Declares the binding for a status row bound to one action button model set by a subclass. The
 * row has a container, status and red-dot images, an animation view, and title, subtitle and
 * additional-status texts.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CarStatusItemLottieBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final ImageView redDot;
  public final ImageView statusIcon;
  public final LottieAnimationView lottieIcon;
  public final TextView additionalStatus;
  public final TextView title;
  public final TextView subtitle;

  protected ActionButtonModel mItem;

  protected CarStatusItemLottieBinding(Object _bindingComponent, View _root,
      LinearLayout container, ImageView redDot, ImageView statusIcon,
      LottieAnimationView lottieIcon, TextView additionalStatus, TextView title, TextView subtitle) {
    // One local field slot, which the subclass uses to observe the bound model.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.redDot = redDot;
    this.statusIcon = statusIcon;
    this.lottieIcon = lottieIcon;
    this.additionalStatus = additionalStatus;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(ActionButtonModel item);
}

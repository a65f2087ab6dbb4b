/*
 * Abstract data-binding base for a document row layout. It exposes the row's container, four icons
 * and two text views, plus protected iconDrawable and labelText variables that a concrete binding
 * stores through setVariable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DocumentItemBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ImageView icon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView warningIcon;

  public final TextView titleView;

  public final TextView titleText;

  protected Drawable iconDrawable;

  protected String labelText;

  protected DocumentItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
      ImageView icon, ImageView secondIcon, ImageView thirdIcon, ImageView warningIcon,
      TextView titleView, TextView titleText) {
    // Zero observable local fields, so changes arrive only through setVariable and never through
    // property listeners.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.warningIcon = warningIcon;
    this.titleView = titleView;
    this.titleText = titleText;
  }
}

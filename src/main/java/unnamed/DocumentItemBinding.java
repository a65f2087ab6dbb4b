package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a generic_item_line. It carries an icon drawable and a label text variable.
 */
public abstract class DocumentItemBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final TextView titleView;

  public final TextView subtitleView;

  protected Drawable iconDrawable;

  protected String labelText;

  protected DocumentItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      TextView titleView, TextView subtitleView) {
    // Zero local fields: the variables are plain fields, not observed objects.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

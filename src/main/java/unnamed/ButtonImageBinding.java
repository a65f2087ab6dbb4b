/*
 * Abstract data-binding base that exposes a layout's button, container, image, separator and four
 * text views as final fields, filled once by a subclass constructor from its resolved views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

  public final Button button;

  public final ConstraintLayout layout;

  public final ImageView imageView;

  public final View separator;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  public final TextView valueView;

  protected ButtonImageBinding(Object _bindingComponent, View _root, Button button,
      ConstraintLayout layout, ImageView imageView, View separator, TextView titleView,
      TextView subtitleView, TextView detailView, TextView valueView) {
    // The third argument is the number of observable local fields; 0 means this layout registers
    // no property listeners, so no tracked object ever drives onFieldChange.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.layout = layout;
    this.imageView = imageView;
    this.separator = separator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.valueView = valueView;
  }
}

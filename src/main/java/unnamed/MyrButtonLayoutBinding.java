/*
 * Abstract data-binding base for a layout built around a rounded button. It exposes the button,
 * its container, a separator and three text views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class MyrButtonLayoutBinding extends ViewDataBinding {

  public final MyrRoundedButton button;

  public final ConstraintLayout layout;

  public final View separator;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  protected MyrButtonLayoutBinding(Object _bindingComponent, View _root,
      MyrRoundedButton button, ConstraintLayout layout, View separator, TextView titleView,
      TextView subtitleView, TextView detailView) {
    // Zero observable local fields, so nothing in this layout is refreshed by property listeners.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.layout = layout;
    this.separator = separator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}

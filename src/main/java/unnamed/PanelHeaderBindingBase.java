/*
 * Stores the title, icon and chevron views of a panel header together with a protected
 * EquipmentItem a subclass may bind. No setter is declared, and zero observed fields are passed
 * on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelHeaderBindingBase extends ViewDataBinding {
  protected EquipmentItem item;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ImageView chevronImage;

  protected PanelHeaderBindingBase(Object _bindingComponent, View _root,
      TextView titleText, ImageView iconImage, ImageView chevronImage) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.chevronImage = chevronImage;
  }
}

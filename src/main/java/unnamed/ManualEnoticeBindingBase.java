/*
 * Declares a row's model text, root layout and icon. It adds a protected UrlGuideItem that a
 * subclass sets and reads, and the constructor only stores the three views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ManualEnoticeBindingBase extends ViewDataBinding {
  protected UrlGuideItem item;

  public final TextView modelText;

  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  protected ManualEnoticeBindingBase(Object _bindingComponent, View _root,
      TextView modelText, LinearLayout rootLayout, ImageView iconImage) {
    super(_bindingComponent, _root, 0);
    this.modelText = modelText;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }
}

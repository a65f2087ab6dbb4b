/*
 * Declares the views of an icon tile: a guideline, root and footer layouts, badge and icon images,
 * and a title. It also declares three binding variables: an icon drawable, a badge drawable and a
 * content description. Only the two drawables get abstract setters, which a subclass implements to
 * store the value and schedule a rebind. contentDescription has neither setter nor getter here.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
  protected Drawable iconDrawable;

  protected Drawable badgeDrawable;

  protected String contentDescription;

  public final Guideline guideline;

  public final LinearLayout rootLayout;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  protected IconBindingBase(Object _bindingComponent, View _root,
      Guideline guideline, LinearLayout rootLayout, ImageView badgeImage, ImageView iconImage,
      LinearLayout footerLayout, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setBadgeDrawable(Drawable badgeDrawable);
}

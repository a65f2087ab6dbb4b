/*
 * Declares the views of an update pop-in: a cancel text, a message text, a header image, a
 * call-to-action button and the root layout. It adds one binding variable, a wording map.
 * setWording is abstract so a subclass can store the map and schedule a rebind, while getWording
 * returns the field as stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public abstract class UpdatePopinBindingBase extends ViewDataBinding {
  /**
   * Null until a subclass's setWording assigns it.
   */
  protected Map<String, String> mWording;

  public final TextView cancelText;

  public final TextView messageText;

  public final ImageView headerImage;

  public final MyrRoundedButton ctaButton;

  public final ConstraintLayout rootLayout;

  protected UpdatePopinBindingBase(Object _bindingComponent, View _root,
      TextView cancelText, TextView messageText, ImageView headerImage, MyrRoundedButton ctaButton,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.headerImage = headerImage;
    this.ctaButton = ctaButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setWording(Map<String, String> wording);

  public Map<String, String> getWording() {
    return mWording;
  }
}

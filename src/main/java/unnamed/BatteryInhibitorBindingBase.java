/*
 * Declares the views of a battery-inhibitor screen and two binding variables, a status value and a
 * wording map. The constructor stores six views passed in by a subclass. setStatus and setWording
 * are abstract, leaving the subclass to record the value and schedule a rebind. The getters just
 * return the protected fields mStatus and mWording as they stand.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public abstract class BatteryInhibitorBindingBase extends ViewDataBinding {
  protected BatteryInhibitorStatusEnum mStatus;

  /**
   * Maps a text key to a display string. It starts null and this class never assigns it, so only a
   * subclass writes it.
   */
  protected Map<String, String> mWording;

  public final TextView titleText;

  public final ImageView iconImage;

  public final MyrRoundedButton actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView descriptionText;

  public final TextView footerText;

  protected BatteryInhibitorBindingBase(Object _bindingComponent, View _root,
      TextView titleText, ImageView iconImage, MyrRoundedButton actionButton,
      ConstraintLayout rootLayout, TextView descriptionText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  public abstract void setStatus(BatteryInhibitorStatusEnum status);

  public BatteryInhibitorStatusEnum getStatus() {
    return mStatus;
  }

  public Map<String, String> getWording() {
    return mWording;
  }

  public abstract void setWording(Map<String, String> wording);
}

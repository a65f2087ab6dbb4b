/*
 * Declares the binding for a view with a container and a left and a right icon, driven by a
 * battery inhibitor status and a wording map; a subclass supplies both setters and the binding
 * logic.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public abstract class BatteryInhibitorBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  public final ImageView iconLeft;
  public final ImageView iconRight;

  protected BatteryInhibitorStatusEnum mStatus;
  protected Map<String, String> mWording;

  protected BatteryInhibitorBinding(Object _bindingComponent, View _root,
      ImageView iconLeft, ConstraintLayout container, ImageView iconRight) {
    // Zero local field slots, so this binding observes no objects of its own.
    super(_bindingComponent, _root, 0);
    this.iconLeft = iconLeft;
    this.container = container;
    this.iconRight = iconRight;
  }

  public abstract void setStatus(BatteryInhibitorStatusEnum status);

  public abstract void setWording(Map<String, String> wording);
}

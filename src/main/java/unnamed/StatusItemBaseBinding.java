/*
 * Declares the views of a status row: status and action icons, a red dot, three texts and a
 * guideline. It also has slots for two drawables and two strings that a subclass may receive.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBaseBinding extends ViewDataBinding {
  public final TextView additionalStatusText;

  public final Guideline guideline2;

  public final ImageView redDot;

  public final LinearLayout statusLayout;

  public final ImageView statusActionIcon;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final TextView statusValueText;

  /**
   * The four value fields start null, and this class never reads them.
   */
  protected Drawable leftIcon;

  protected String primaryText;

  protected Drawable rightIcon;

  protected String secondaryText;

  protected StatusItemBaseBinding(Object _bindingComponent, View _root,
      LinearLayout statusLayout, Guideline guideline2, ImageView redDot,
      ImageView statusActionIcon, ImageView statusIcon, TextView additionalStatusText,
      TextView statusText, TextView statusValueText) {
    // Passes 0 observable-field slots, so no field here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.statusLayout = statusLayout;
    this.guideline2 = guideline2;
    this.redDot = redDot;
    this.statusActionIcon = statusActionIcon;
    this.statusIcon = statusIcon;
    this.additionalStatusText = additionalStatusText;
    this.statusText = statusText;
    this.statusValueText = statusValueText;
  }
}

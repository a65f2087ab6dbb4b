/*
 * Abstract binding for a layout with left and right icons and labels placed around a guideline. It
 * holds an offsetEnabled flag and a CarSettingsViewModel as variables, and its constructor
 * registers one observable local field with the base class. Of the two variables, only
 * offsetEnabled has an abstract setter here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {

  // views
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView leftLabel;

  public final TextView rightLabel;

  public final Guideline guideline;

  // variables
  protected boolean offsetEnabled;

  protected CarSettingsViewModel model;

  protected GuidelineBinding(Object bindingComponent, View root, ImageView leftIcon,
      ImageView rightIcon, TextView leftLabel, TextView rightLabel, Guideline guideline) {
    super(bindingComponent, root, 1);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.guideline = guideline;
  }

  public abstract void setOffsetEnabled(boolean offsetEnabled);

}

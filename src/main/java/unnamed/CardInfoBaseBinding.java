/*
 * Declares the view references and value slots for a card row with three images, three texts and a
 * layout guideline. Subclasses supply the four setters and fill the fields from the inflated
 * layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBaseBinding extends ViewDataBinding {
  public final LinearLayout cardLayout;

  public final Guideline guideline;

  public final ImageView statusIcon;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  /**
   * leftIcon, rightIcon, primaryText and secondaryText hold bound values for subclasses to read.
   * This class only declares them and never reads them.
   */
  protected Drawable leftIcon;

  protected Drawable rightIcon;

  protected String primaryText;

  protected String secondaryText;

  /**
   * Passes 0 as the observable-field count, so nothing here is watched for property changes. The
   * statusText2 and statusText3 arguments are stored as iconTwo and iconThree.
   */
  protected CardInfoBaseBinding(Object _bindingComponent, View _root,
      LinearLayout cardLayout, Guideline guideline, ImageView statusIcon, ImageView statusText2,
      ImageView statusText3, TextView textOne, TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, 0);
    this.cardLayout = cardLayout;
    this.guideline = guideline;
    this.statusIcon = statusIcon;
    this.iconTwo = statusText2;
    this.iconThree = statusText3;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public abstract void setLeftIcon(Drawable leftIcon);

  public abstract void setRightIcon(Drawable rightIcon);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}

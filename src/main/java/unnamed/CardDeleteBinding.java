/*
 * Abstract binding for a card-deletion screen: cancel and action buttons, an info image, a
 * progress bar, description and warning texts, plus two boolean inputs. Subclasses implement the
 * setters so that changing an input marks the binding dirty and later updates view visibility and
 * enabled state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

/**
 * Card delete view binding class.
 */
public abstract class CardDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MyrRoundedButton actionButton;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView warningText;

  /**
   * Whether the warning text is shown; the subclass reads it when bindings run.
   */
  protected boolean mShowDescription;

  /**
   * True while deletion is in progress; the subclass uses it to show the progress bar and disable
   * the action button.
   */
  protected boolean loading;

  protected CardDeleteBinding(Object _bindingComponent, View _root,
      TextView cancelButton, MyrRoundedButton actionButton, ImageView imageInfo,
      ProgressBar progressBar, TextView descriptionText, TextView warningText) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
    this.imageInfo = imageInfo;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.warningText = warningText;
  }

  /**
   * Implementations store the value and schedule a rebind; the getter below only returns the
   * stored field.
   */
  public abstract void setShowDescription(boolean showDescription);

  public boolean getShowDescription() {
    return mShowDescription;
  }

  public abstract void setLoading(boolean loading);
}

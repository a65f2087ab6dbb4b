/*
 * Abstract binding for the calendar collapse header. It exposes the title, both arrow images and
 * the root layout, and holds the activity that CalendarCollapseViewBindingImpl sets and calls when
 * a view is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;

public abstract class CalendarCollapseViewBinding extends ViewDataBinding {
  public final TextView title;

  public final AppCompatImageView previousArrow;

  public final AppCompatImageView nextArrow;

  public final ConstraintLayout root;

  /**
   * Set only through setVariable, since this class declares no setter for it.
   */
  protected ChargeHistoryActivity activity;

  protected CalendarCollapseViewBinding(Object _bindingComponent, View _root,
      TextView title, AppCompatImageView previousArrow, AppCompatImageView nextArrow,
      ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.previousArrow = previousArrow;
    this.nextArrow = nextArrow;
    this.root = root;
  }
}

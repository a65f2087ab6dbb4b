/*
 * Abstract data binding base for the status panel layout. It exposes as public final fields an
 * icon, three row views and the three StatusItem widgets shown in them. The implementation
 * subclass supplies the views; this constructor only stores them and passes 0 observed fields to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.status.items.StatusItem;

public abstract class StatusPanelBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final View firstRow;

  public final View secondRow;

  public final View thirdRow;

  public final StatusItem firstItem;

  public final StatusItem secondItem;

  public final StatusItem thirdItem;

  protected StatusPanelBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, View firstRow, View secondRow, View thirdRow, StatusItem firstItem,
      StatusItem secondItem, StatusItem thirdItem) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

}

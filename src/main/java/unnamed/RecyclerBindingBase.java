/*
 * Holds the RecyclerView of a list layout and a protected EquipmentItem for subclasses. The
 * constructor stores only the list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  protected EquipmentItem item;

  public final RecyclerView itemList;

  protected RecyclerBindingBase(Object _bindingComponent, View _root,
      RecyclerView itemList) {
    super(_bindingComponent, _root, 0);
    this.itemList = itemList;
  }
}

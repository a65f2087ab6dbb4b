/*
 * Keeps typed references to the seven views of an expandable equipment panel, plus a protected
 * EquipmentsFamily item that a subclass binds. The constructor only stores the views and passes
 * zero observed fields to ViewDataBinding. No setter or getter for item is declared here, so
 * subclasses assign the field directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;

public abstract class EquipmentExpansionBindingBase extends ViewDataBinding {
  /**
   * Null until a subclass assigns it. The shown subclass checks for null before reading the title.
   */
  protected EquipmentsFamily item;

  public final RecyclerView characteristicsList;

  public final TextView headerTitle;

  public final View headerDivider;

  public final TextView detailText;

  public final LinearLayout contentLayout;

  public final ExpansionLayout expansionLayout;

  public final AppCompatImageView indicatorIcon;

  protected EquipmentExpansionBindingBase(Object _bindingComponent, View _root,
      RecyclerView characteristicsList, TextView headerTitle, View headerDivider,
      TextView detailText, LinearLayout contentLayout, ExpansionLayout expansionLayout,
      AppCompatImageView indicatorIcon) {
    super(_bindingComponent, _root, 0);
    this.characteristicsList = characteristicsList;
    this.headerTitle = headerTitle;
    this.headerDivider = headerDivider;
    this.detailText = detailText;
    this.contentLayout = contentLayout;
    this.expansionLayout = expansionLayout;
    this.indicatorIcon = indicatorIcon;
  }
}

/*
 * Abstract data binding base for the status item layout. It exposes the icon and label views as
 * public final fields, which the implementation subclass fills from the mapped layout views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView label;

  protected StatusItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, TextView label) {
    // 0 tells ViewDataBinding that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }

}

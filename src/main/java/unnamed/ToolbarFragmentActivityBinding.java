/*
 * Abstract binding that exposes a single platform android.widget.Toolbar, unlike ToolbarBinding,
 * which holds the AppCompat toolbar; it observes no fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragmentActivityBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  protected ToolbarFragmentActivityBinding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }
}

/*
 * Holds a toolbar binding and a maintenance content binding inside a coordinator layout, and
 * registers both as children of this binding.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MaintenancePageBaseBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarLayout;

  public final StaticMaintenanceBinding mainContent;

  public final CoordinatorLayout coordinatorLayout;

  protected MaintenancePageBaseBinding(Object _bindingComponent, View _root,
      ToolbarBinding toolbarLayout, StaticMaintenanceBinding contentLayout,
      CoordinatorLayout coordinatorLayout) {
    // Reserves two observable-field slots, which the subclass maps to the two child bindings.
    super(_bindingComponent, _root, 2);
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.mainContent = contentLayout;
    setContainedBinding(this.mainContent);
    this.coordinatorLayout = coordinatorLayout;
  }
}

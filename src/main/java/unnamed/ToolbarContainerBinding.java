/*
 * Abstract binding for a layout with a toolbar and a frame container. It exposes the root
 * constraint layout, the container and the toolbar as final fields set once by the subclass
 * constructor, and tracks no observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.container = container;
    this.toolbar = toolbar;
  }
}

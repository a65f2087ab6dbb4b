/*
 * Abstract data-binding holder for a layout with an app bar that contains a toolbar. Both views
 * are exposed as final fields set once by the subclass, and the zero passed to the base class
 * means no observable fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The toolbar binding class.
 * @see Toolbar
 */
public abstract class AppBarToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarToolbarBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }
}

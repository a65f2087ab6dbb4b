/*
 * Holds the app bar, breadcrumb view, frame container, divider and toolbar of a screen as public
 * final fields, set once by the constructor that a subclass calls after locating them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.ui.IviBreadCrumb;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBreadCrumbBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final IviBreadCrumb breadCrumb;
    public final FrameLayout container;
    public final View divider;
    public final Toolbar toolbar;

    protected ToolbarBreadCrumbBinding(Object _bindingComponent, View root_, AppBarLayout appBar, IviBreadCrumb breadCrumb, FrameLayout container, View divider, Toolbar toolbar) {
        // Zero observable local fields, because no variables are bound.
        super(_bindingComponent, root_, 0);
        this.appBar = appBar;
        this.breadCrumb = breadCrumb;
        this.container = container;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}

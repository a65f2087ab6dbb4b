/*
 * Abstract binding holder for a layout that pairs an app bar and toolbar with a breadcrumb view
 * and a divider inside a constraint container; subclasses supply every view through the
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.ui.IviBreadCrumb;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BreadCrumbBinding extends ViewDataBinding {

    public final AppBarLayout appBar;


    public final IviBreadCrumb breadCrumb;


    public final ConstraintLayout container;


    public final View divider;


    public final Toolbar toolbar;


    /**
     * Parameter order differs from field order, so a subclass must pass the views in this
     * parameter sequence, with the divider last.
     */
    protected BreadCrumbBinding(Object bindingComponent, View root, AppBarLayout appBar, IviBreadCrumb breadCrumb, ConstraintLayout container, Toolbar toolbar, View divider) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.breadCrumb = breadCrumb;
        this.container = container;
        this.toolbar = toolbar;
        this.divider = divider;
    }
}

/*
 * Abstract data-binding holder for a layout with an app bar, a constraint container and a toolbar;
 * a subclass constructor passes in each view once and it stays in a final field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;


    public final ConstraintLayout container;


    public final Toolbar toolbar;


    protected AppBarBinding(Object bindingComponent, View root, AppBarLayout appBar, ConstraintLayout container, Toolbar toolbar) {
        // Zero observable fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.container = container;
        this.toolbar = toolbar;
    }
}

/*
 * Abstract data-binding holder that exposes four views of a toolbar layout: the root constraint
 * layout, the app bar, the toolbar and a navigation image button, with no observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppBarLayout appBarLayout;
    /**
     * This is the platform android.widget.Toolbar, not the AppCompat Toolbar held by
     * ActivityToolbarBinding.
     */
    public final Toolbar toolbar;
    public final ImageButton navigationButton;

    protected AppBarToolbarBinding2(Object component, View root, ConstraintLayout rootLayout2, AppBarLayout appBarLayout2, Toolbar toolbar2, ImageButton navigationButton2) {
        super(component, root, 0);
        rootLayout = rootLayout2;
        appBarLayout = appBarLayout2;
        toolbar = toolbar2;
        navigationButton = navigationButton2;
    }
}

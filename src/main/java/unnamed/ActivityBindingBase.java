/*
 * Abstract data-binding base that exposes a toolbar and a frame container as public final views.
 * The concrete subclass looks these views up and passes them in.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindingBase extends ViewDataBinding {

    // Views
    public final Toolbar toolbar;

    public final FrameLayout container;

    protected ActivityBindingBase(Object bindingComponent, View root, Toolbar toolbar,
            FrameLayout container) {
        // The 0 is the number of observable fields this binding tracks, so no field changes are
        // watched.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.container = container;
    }
}

/*
 * Abstract data-binding holder for a layout with one AppCompat Toolbar; it registers zero observed
 * fields with ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ActivityToolbarBinding(Object component, View root, Toolbar toolbar2) {
        super(component, root, 0);
        toolbar = toolbar2;
    }
}

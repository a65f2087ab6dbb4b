/*
 * Abstract binding base that exposes one toolbar and, as the 0 passed to ViewDataBinding shows,
 * tracks no observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarBinding3(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 0);
        this.toolbar = toolbar;
    }
}

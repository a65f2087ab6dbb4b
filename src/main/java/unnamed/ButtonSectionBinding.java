/*
 * Abstract binding for an expandable section header. It exposes the title view and declares
 * setters for the header text and the expanded state, whose values are held in the protected
 * fields for a subclass to render.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonSectionBinding extends ViewDataBinding {

    protected ButtonSectionBinding(Object _bindingComponent, View _root,
            TextView titleView
    ) {
        // The 0 passed upward means the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    @NonNull
    public final TextView titleView;

    public abstract void setText(@Nullable String text);

    protected java.lang.String text;

    public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

    protected java.lang.Boolean expanded;

}

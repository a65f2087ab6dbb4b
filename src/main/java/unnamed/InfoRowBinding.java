/*
 * Abstract binding for a label/value row. It exposes the title and value text views, holds a Pair
 * content set through setContent, and keeps two string fields that a subclass can assign directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class InfoRowBinding extends ViewDataBinding {

    protected InfoRowBinding(Object _bindingComponent, View _root,
            TextView titleView,
            TextView valueView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    public abstract void setContent(@Nullable Pair<String, String> content);

    protected Pair<String, String> content;

    protected String contentDescription;

    protected String mLabel;

}

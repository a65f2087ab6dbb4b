/*
 * Abstract binding for a contact block made of a layout holding two text views, all exposed as
 * public fields; it declares no bindable variables.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContactLayoutBinding extends ViewDataBinding {

    protected ContactLayoutBinding(Object _bindingComponent, View _root,
            LinearLayout contactLayout,
            TextView contact1,
            TextView contact2
    ) {
        super(_bindingComponent, _root, 0);
        this.contactLayout = contactLayout;
        this.contact1 = contact1;
        this.contact2 = contact2;
    }

    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView contact1;
    @NonNull
    public final TextView contact2;

}

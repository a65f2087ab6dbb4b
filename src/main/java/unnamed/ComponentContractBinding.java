/*
 * Abstract binding for a contract card holding an icon, a list, a title and a subtitle. It also
 * carries a listVisible flag that a subclass applies to those views. The flag is false until
 * setListVisible is called, and getListVisible returns the stored value.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComponentContractBinding extends ViewDataBinding {

    protected ComponentContractBinding(Object _bindingComponent, View _root,
            ImageView icon,
            RecyclerView list,
            TextView title,
            TextView subtitle
    ) {
        // The 0 passed upward means the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public final boolean getListVisible() {
        return listVisible;
    }

    public abstract void setListVisible(boolean listVisible);

    protected boolean listVisible;

}

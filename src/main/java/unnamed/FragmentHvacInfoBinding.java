/*
 * Declares the two views of the HVAC info layout for a generated subclass to fill in; inflate
 * inflates that layout and returns whichever binding the data binding mapper makes for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

/**
 * Binding of the image-and-text HVAC info layout (fragment_hvac_info): its image view and text
 * view, no variables. ImageTextBinding is the one the mapper builds.
 */
public abstract class FragmentHvacInfoBinding extends ViewDataBinding {

    public final ImageView imageview;

    public final TextView textview;

    protected FragmentHvacInfoBinding(Object _bindingComponent, View _root, ImageView imageview, TextView textview) {
        // Zero observable fields, because the layout binds nothing the binding must watch.
        super(_bindingComponent, _root, 0);
        this.imageview = imageview;
        this.textview = textview;
    }

    public static FragmentHvacInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters and the caller adds
        // the view itself.
        return ViewDataBinding.<FragmentHvacInfoBinding>inflateInternal(inflater, R.layout.fragment_hvac_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

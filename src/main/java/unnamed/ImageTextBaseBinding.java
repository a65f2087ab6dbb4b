package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the image-and-text layout: its image view and text view, no variables.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView imageview;

    public final TextView textview;

    protected ImageTextBaseBinding(Object _bindingComponent, View _root, ImageView imageview, TextView textview) {
        super(_bindingComponent, _root, 0);
        this.imageview = imageview;
        this.textview = textview;
    }
}

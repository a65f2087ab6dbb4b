/*
 * Declares four views of a vehicle info layout and a PdfGuideItem input, passing 0 as the
 * observable local field count so no field changes are watched. The vehicle field has no setter
 * here; it is protected, so only this package and subclasses can assign it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView infoIcon;

    protected VehicleInfoBindingBase(Object _bindingComponent, View _root,  TextView primaryText, LinearLayout infoContainer, TextView secondaryText, ImageView infoIcon) {
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.infoContainer = infoContainer;
        this.secondaryText = secondaryText;
        this.infoIcon = infoIcon;
    }

    protected PdfGuideItem vehicle;
}

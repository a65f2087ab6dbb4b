/*
 * Declares the vehicle image layout's views, a nested toolbar binding for its included layout, and
 * the imageUrl input with its abstract setter. The constructor passes 1 as the observable local
 * field count; that slot is taken by the toolbar binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleImageBindingBase extends ViewDataBinding {

    @NonNull
    public final ToolbarDialogBinding toolbar;
    @NonNull
    public final ImageView vehicleImage;
    @NonNull
    public final ImageView windshieldImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    protected VehicleImageBindingBase(Object _bindingComponent, View _root,  ToolbarDialogBinding toolbar, ImageView vehicleImage, ImageView windshieldImage, ScrollView scollview, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        // Linking the toolbar binding to this one makes its change notices arrive here as local
        // field 0.
        setContainedBinding(this.toolbar);
        this.vehicleImage = vehicleImage;
        this.windshieldImage = windshieldImage;
        // The parameter names follow the layout ids while the fields use descriptive names:
        // scollview becomes scrollView, textView4 firstLabel and textView5 secondLabel.
        this.scrollView = scollview;
        this.firstLabel = textView4;
        this.secondLabel = textView5;
    }

    @Nullable
    protected String imageUrl;


    public abstract void setImageUrl(@Nullable String ImageUrl);
}

/*
 * Holds the views of the dealer info layout and its two inputs, and declares the setters that the
 * subclass implements to store a value and schedule a rebind. Passing 0 as the last constructor
 * argument tells ViewDataBinding that no observable local fields are tracked.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema;

import java.util.Map;

public abstract class DealerInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView addressIcon;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final Guideline addressGuideline;
    @NonNull
    public final Guideline openingGuideline;
    @NonNull
    public final ImageView decorIcon;
    @NonNull
    public final TextView openingText;
    @NonNull
    public final ImageView openingIcon;

    protected DealerInfoBindingBase(Object _bindingComponent, View _root,  ImageView addressIcon, TextView addressText, Guideline guideline3, Guideline guideline4, ImageView imageView5, TextView openingText, ImageView openingIcon) {
        super(_bindingComponent, _root, 0);
        this.addressIcon = addressIcon;
        this.addressText = addressText;
        // The parameters keep layout-style names while the fields use descriptive ones: guideline3
        // becomes addressGuideline, guideline4 openingGuideline and imageView5 decorIcon.
        this.addressGuideline = guideline3;
        this.openingGuideline = guideline4;
        this.decorIcon = imageView5;
        this.openingText = openingText;
        this.openingIcon = openingIcon;
    }

    /**
     * The setters mark the binding dirty as they store these fields; assigning a field directly
     * sets no dirty bit, so the views would not refresh.
     */
    protected DataItemSchema dataItem;
    @Nullable
    protected Map<String, String> wording;


    public abstract void setDataItem(@Nullable DataItemSchema DataItem);
    public abstract void setWording(@Nullable Map<String, String> Wording);
}

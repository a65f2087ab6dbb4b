/*
 * Abstract data-binding base for an offer list item. It holds final references to the title,
 * detail, price, label, image and container views, plus two variables that OfferItemBinding reads
 * when it rebinds: an Offer and a map of label strings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradeza.torvaza.models.Offer;

import java.util.Map;

public abstract class OfferItemBaseBinding extends ViewDataBinding {
    public final TextView mTitle;
    public final TextView mDetail;
    public final ConstraintLayout mRoot;
    public final ImageView mImage;
    public      final TextView mPrice;
    public final TextView mLabel;
    protected  Offer mOffer;
    protected Map<String, String> mLabels;

    protected OfferItemBaseBinding(final Object _bindingComponent, final View _root, final TextView mTitle, final TextView mDetail, final ConstraintLayout mRoot, final ImageView mImage, final TextView mPrice, final TextView mLabel) {
        // Zero observable local fields, so changes reach the subclass only through setVariable.
        super(_bindingComponent, _root, 0);
        this.mTitle = mTitle;
        this.mDetail = mDetail;
        this.mRoot = mRoot;
        this.mImage = mImage;
        this.mPrice = mPrice;
        this.mLabel = mLabel;
    }
}

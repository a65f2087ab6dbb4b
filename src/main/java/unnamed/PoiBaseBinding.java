/*
 * Abstract data-binding base for a place card. It holds final references to the container, the two
 * cards, the divider, the top panel, and the title and label views. It also holds the
 * PlaceInfoBinding of an included layout and two variables, a place Result and a label map, which
 * PoiBinding pushes into the views and into that included binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradeza.googleservices.models.findplace.Result;

import java.util.Map;

public abstract class    PoiBaseBinding extends ViewDataBinding {
    public      final FrameLayout mContainer;
    public      final TextView mTitle;
    public      final CardView mCard;
    public      final PlaceInfoBinding mPoiMarker;
    public      final CardView mCardSecondary;
    public      final View mDivider;
    public      final TextView mLabel;
    public      final RelativeLayout mTopPanel;
    protected  Result mResult;
    protected Map<String, String> mLabels;

    protected PoiBaseBinding(final Object _bindingComponent, final View _root, final FrameLayout mContainer, final TextView mTitle, final CardView mCard, final PlaceInfoBinding mPoiMarker, final CardView mCardSecondary, final View mDivider, final TextView mLabel, final RelativeLayout mTopPanel) {
        // One observable local field (id 0), which PoiBinding handles in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.mContainer = mContainer;
        this.mTitle = mTitle;
        this.mCard = mCard;
        this.mPoiMarker = mPoiMarker;
        // Registering the included binding as contained ties it to this parent, so its rebind
        // requests are handled through this binding.
        setContainedBinding(this.mPoiMarker);
        this.mCardSecondary = mCardSecondary;
        this.mDivider = mDivider;
        this.mLabel = mLabel;
        this.mTopPanel = mTopPanel;
    }
}

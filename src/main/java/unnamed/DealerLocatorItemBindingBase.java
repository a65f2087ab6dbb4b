/*
 * Declares the views of the dealer list item and the nested info binding for its included inner
 * layout, plus the data item and wording inputs that the subclass stores and forwards. The
 * constructor passes 1 as the count of observable local fields; that slot is taken by the nested
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema;

import java.util.Map;

public abstract class DealerLocatorItemBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView mainCard;

    @NonNull
    public final DealerInfoBindingBase itemContent;
    @NonNull
    public final CardView topCard;
    @NonNull
    public final View topPanel;
    @NonNull
    public final TextView dealerNameText;
    @NonNull
    public final RelativeLayout headerLayout;

    protected DealerLocatorItemBindingBase(Object _bindingComponent, View _root,  FrameLayout container, TextView titleText, CardView mainCard, DealerInfoBindingBase dealerInfoBinding, CardView topCard, View topPanel, TextView dealerNameText, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.titleText = titleText;
        this.mainCard = mainCard;
        this.itemContent = dealerInfoBinding;
        // Registering the nested binding links it to this one, so its change notices arrive here
        // as local field 0, which the subclass handles in onFieldChange.
        setContainedBinding(this.itemContent);
        this.topCard = topCard;
        this.topPanel = topPanel;
        this.dealerNameText = dealerNameText;
        this.headerLayout = headerLayout;
    }

    /**
     * Neither input has a setter here; the subclass assigns both inside setVariable.
     */
    protected DataItemSchema dataItem;
    @Nullable
    protected Map<String, String> wording;
}

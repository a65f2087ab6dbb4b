/*
 * Binds one offer card. The Offer supplies the image URL, the label, the HTML marketing text and
 * the due date, and the label map supplies the text for the title view and a string passed into
 * the due-date call. setVariable sets bit 0x1 for the offer or 0x2 for the labels and requests a
 * rebind, while invalidateAll sets 0x4 for a full rebind. executeBindings snapshots and clears the
 * bits, recomputes only the values whose inputs changed and writes only the affected views. A card
 * click goes through onClick to OfferActions together with the current offer.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.bradeza.torvaza.models.Offer;

import java.util.Map;

public final class OfferItemBinding extends OfferItemBaseBinding implements ClickHandler.ClickCallback {
    private    static final ViewDataBinding.IncludedLayouts sIncludes;
    private    static final SparseIntArray sViewsWithIds;
    private      final View.OnClickListener mClickListener;
    private   long mDirtyFlags;
    private      final CardView mCardView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        OfferItemBinding.sViewsWithIds.put(R.id.offer_not_empty_container, 6);
    }

    private OfferItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index mapping from mapBindings: 0 card root, 1 image, 2 label, 3 detail, 4 price, 5
        // title, and 6 the container found by id, which has no tag to clear.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mTitle.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mDetail.setTag(null);
        this.mImage.setTag(null);
        this.mPrice.setTag(null);
        this.mLabel.setTag(null);
        this.setRootTag(root);
        // The ClickHandler gets source id 1, which onClick never examines.
        this.mClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    public OfferItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, OfferItemBinding.sIncludes, OfferItemBinding.sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            super.mOffer = (Offer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(66);
            super.requestRebind();
        } else if (52 == variableId) {
            super.mLabels = (Map) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(52);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Offer offer = super.mOffer;
        final Map<String, String> labels = super.mLabels;
        String imgUrl = null;
        String label = null;
        Spanned spanned = null;
        String dueDate = null;
        String discoverLabel = null;
        // Mask 0x7 covers any change, and the inner masks narrow it: 0x5 (offer or full) for the
        // offer-only values and 0x6 (labels or full) for the title text. The due date needs both
        // inputs, so it is rebuilt whenever any bit is set.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if ((dirtyFlags & 0x5L) != 0x0L) {
                String marketingDescription = null;
                if (offer != null) {
                    imgUrl = offer.getImgUrl();
                    label = offer.getLabel();
                    marketingDescription = offer.getMarketingDescription();
                }
                // Html.fromHtml turns the marketing HTML into styled text for the price view; with
                // a null offer, the description passed in is null.
                spanned = Html.fromHtml(marketingDescription);
            }
            final String orKey = MiscExtensionsKt.getOrKeyOf(labels, "car_offers_date_until");
            if (offer != null) {
                dueDate = offer.getDueDate(orKey);
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                discoverLabel = MiscExtensionsKt.getOrKeyOf(labels, "car_offers_discover_offer");
            }
        }
        if ((dirtyFlags &  0x6L) != 0x0L) {
            BindingAdapters.setText(this.mTitle, discoverLabel);
        }
        if ((dirtyFlags &  0x4L) != 0x0L) {
            // The listener is constant, so it is attached only on a full rebind.
            this.mCardView.setOnClickListener(this.mClickListener);
        }
        // Trace: setVariable(52, map) leaves dirtyFlags at 0x2. The title and detail are
        // rewritten, while the listener and the image, price and label views are left untouched.
        if ((dirtyFlags &  0x7L) != 0x0L) {
            BindingAdapters.setText(this.mDetail, dueDate);
        }
        if ((dirtyFlags &  0x5L) != 0x0L) {
            ImageLoader2.loadImage(this.mImage, imgUrl);
            BindingAdapters.setText(this.mPrice, spanned);
            BindingAdapters.setText(this.mLabel, label);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg0) {
        // mOffer is read at click time, so the latest offer is used; it is null if no offer was
        // ever set.
        OfferActions.onClickOffer(callbackArg0, this.mOffer);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        return false;
    }
}

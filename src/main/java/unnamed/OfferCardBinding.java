/*
 * Binds an offer item and a selected flag onto an offer card. The flag switches the visibility of
 * the inactive label and the logo, and two offer properties fill the two description texts.
 * setVariable stores a value, sets its dirty bit and requests a rebind. onFieldChange sets finer
 * bits when the observed offer reports a single property change. executeBindings takes and clears
 * the bits under the lock, then recomputes and writes only the views whose masks overlap them.
 */
package unnamed;

import android.view.View;

import com.accenture.myrenault.R;

public final class OfferCardBinding extends unnamed.OfferCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by view id. Slots 0 to 4 are the tagged views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.offer_picture, 5);
        sViewsWithIds.put(R.id.offer_loading_bar, 6);
        sViewsWithIds.put(R.id.offer_limit_date, 7);
        sViewsWithIds.put(R.id.car_offers_discover, 8);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Bits are 0x1 for an offer replaced or wholly changed, 0x2 for selected changed, 0x4 and 0x8
     * for single offer properties, and 0x10 for a full invalidation. The field starts at all ones,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.carOffersInactiveCard.setTag(null);
        this.offerLogo.setTag(null);
        this.offersDescription.setTag(null);
        this.offersDescription2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            unnamed.OfferItem offer = (unnamed.OfferItem) variable;
            // Re-points local field 0 at the new offer, so its property changes arrive in
            // onFieldChange.
            updateRegistration(0, offer);
            this.offer = offer;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // notifyPropertyChanged lets observers of this binding see the variable change, and
            // the rebind request schedules executeBindings.
            notifyPropertyChanged(75);
            super.requestRebind();
        }
        else if (107 == variableId) {
            // Because of unboxing, a null value here throws a NullPointerException rather than
            // clearing the flag.
            this.selected = (boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(107);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffer(fieldId);
        }
        return false;
    }
    private boolean onChangeOffer(int fieldId) {
        // 0 stands for a change of the whole offer
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Field 32 sets 0x4, which only the label mask 0x15 includes, so only
            // offersDescription2 is refreshed. Field 42 sets 0x8, which only the description mask
            // 0x19 includes.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids set no bit and report no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.OfferItem offer = this.offer;
        boolean selected = this.selected;
        int offerLimitDateandroidVisibilityInactiveBlinking1Inactiveandroid3certainty0 = 0;
        java.lang.String offerLabel = null;
        java.lang.String offerMarketingDescription = null;
        int carCardsandroidVisibilityInactiveBlinking1Inactiveandroid1Active2offerLogoandroidVisibilityInactiveBlinking1Inactiveandroid = 0;

        // Mask 0x12 is selected or a full invalidation. For example, selected = true gives VISIBLE
        // for the inactive label and INVISIBLE for the logo, while false gives GONE and VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            carCardsandroidVisibilityInactiveBlinking1Inactiveandroid1Active2offerLogoandroidVisibilityInactiveBlinking1Inactiveandroid = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read selected ? View.INVISIBLE : View.VISIBLE
            offerLimitDateandroidVisibilityInactiveBlinking1Inactiveandroid3certainty0 = ((selected) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0x1d covers the offer bits and a full invalidation. With a null offer both texts
        // stay null, and null is what gets written.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x15L) != 0 && offer != null) {
                    // read offer.label
                    offerLabel = offer.getLabel();
                }

                if ((dirtyFlags & 0x19L) != 0 && offer != null) {
                    // read offer.marketingDescription
                    offerMarketingDescription = offer.getMarketingDescription();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.carOffersInactiveCard.setVisibility(carCardsandroidVisibilityInactiveBlinking1Inactiveandroid1Active2offerLogoandroidVisibilityInactiveBlinking1Inactiveandroid);
            this.offerLogo.setVisibility(offerLimitDateandroidVisibilityInactiveBlinking1Inactiveandroid3certainty0);
        }
        // Each text is written only when its own mask matches, so a label-only change (0x4) leaves
        // offersDescription untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setText(this.offersDescription, offerMarketingDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setText(this.offersDescription2, offerLabel);
        }
    }
}

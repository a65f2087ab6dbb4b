/*
 * Binds an offer-detail screen from an Offer and a wording map. setOffer and setWording store
 * their value and set dirty bit 0x4 or 0x8, and invalidateAll sets 0x10. executeBindings snapshots
 * those bits and takes one of two paths. Any bit in 0x1c recomputes the button label and due date,
 * which need both variables. Only 0x14 (offer or full invalidation) recomputes the title,
 * description, image and the visibility of the button, both toggle includes and the divider. The
 * two toggle includes are invalidated, polled, given the lifecycle owner and executed alongside
 * this binding.
 */
package unnamed;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bradeza.torvaza.models.Offer;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public final class OfferDetailsBindingImpl extends OfferDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(13);
		// Both toggle includes live inside the view at slot 2 (the footer layout) and are stored
		// at slots 8 and 9. Slot 0 is the root and slots 1–7 are views found by layout tag.
		OfferDetailsBindingImpl.includedLayouts.setIncludes(2, new String[]{"toggle_button_layout", "toggle_button_layout"}, new int[]{8, 9}, new int[]{R.layout.toggle_button_layout, R.layout.toggle_button_layout});
		sViewsWithIds = new SparseIntArray();
        // Slots 10–12 are the views located by id.
        OfferDetailsBindingImpl.sViewsWithIds.put(R.id.toolbarLayout, 10);
        OfferDetailsBindingImpl.sViewsWithIds.put(R.id.toolbar, 11);
		OfferDetailsBindingImpl.sViewsWithIds.put(R.id.offer_details_scrollview, 12);
	}

	private long dirtyFlags = -1;

    public OfferDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Thirteen slots: 0 for the root, 1–7 for tagged views, 8–9 for the includes and 10–12 for
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, OfferDetailsBindingImpl.includedLayouts, OfferDetailsBindingImpl.sViewsWithIds));
    }

	private OfferDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 9 becomes firstInclude and slot 8 becomes secondInclude, the reverse of their order
		// in the include table.
		super(bindingComponent, root, (MyrRoundedButton) bindings[1], (ToggleButtonBinding) bindings[9], (TextView) bindings[4], (ToggleButtonBinding) bindings[8],
              (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3], (NestedScrollView) bindings[12], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2], (View) bindings[7], (Toolbar) bindings[11], (AppBarLayout) bindings[10]);
        // Clears the layout tags of the views that mapBindings found by tag.
        actionButton.setTag(null);
        titleText.setTag(null);
        dueDateText.setTag(null);
        descriptionText.setTag(null);
        offerImage.setTag(null);
		contentLayout.setTag(null);
		footerLayout.setTag(null);
		divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks executeBindings tests (0x1c and 0x14), so after invalidation
            // every view is refreshed.
            dirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their own views redraw in the same pass.
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (66 == variableId) {
            setOffer((Offer) variable);
        }
        else if (52 == variableId) {
            setWording((Map<String,String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


	@Override
    public final void setOffer(final Offer Offer) {
        this.offer = Offer;
        synchronized (this) {
            // 0x4 is in both 0x1c and 0x14, so a new offer refreshes every offer-driven view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }
    @Override
    public final void setWording(final Map<String,String> Wording) {
        this.wording = Wording;
        synchronized (this) {
            // 0x8 is only in 0x1c. A wording change alone refreshes the button label and due date
            // but leaves title, image and visibilities untouched.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleHost) {
        super.setLifecycleOwner(lifecycleHost);
        // Forwarded so both includes observe with this binding's lifecycle owner.
        secondInclude.setLifecycleOwner(lifecycleHost);
        firstInclude.setLifecycleOwner(lifecycleHost);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets 0x2; other ids are ignored. Returning true
        // makes the base class request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeField1(fieldId);
        }
        return onChangeField0(fieldId);
    }

    private boolean onChangeField0(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField1(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Offer offer = this.offer;
        final Map<String,String> wording = this.wording;
        CharSequence offerMktDescriptionText = null;
        String offerLabel;
        boolean offerEligible;
        boolean offerLegal;
        int actionButtonVisibility;
        CharSequence offerDueDate;
        int firstIncludeVisibility;
        String offerImgUrl;
        int secondIncludeVisibility;
        String ofWording;

        // 0x4: offer changed, 0x8: wording changed, 0x10: everything invalidated
        if ((dirtyFlags & 0x1c) != 0) {
            // Non-zero only when the offer changed or everything was invalidated; wording-only
            // passes skip the offer fields.
            final long offerFlags = dirtyFlags & 0x14;
            Spanned offerMktDescription;
            if (offerFlags != 0) {
                String offerRedirectLink;
                String offerMktDescriptionRaw;
                if (offer != null) {
                    offerRedirectLink = offer.getOfferRedirectUrl();
                    offerLabel = offer.getLabel();
                    offerEligible = offer.isEligible();
                    offerImgUrl = offer.getImgUrl();
                    offerMktDescriptionRaw = offer.getMarketingDescription();
                    offerLegal = offer.isLegal();
                } else {
                    offerRedirectLink = null;
                    offerLabel = null;
                    offerImgUrl = null;
                    offerMktDescriptionRaw = null;
                    offerEligible = false;
                    offerLegal = false;
                }
                if (offerFlags != 0) {
                    if (offerEligible) {
                        dirtyFlags = dirtyFlags | 0x40 | 0x1000;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20 | 0x800;
                    }
                }
                if ((dirtyFlags & 0x14) != 0) {
                    dirtyFlags |= offerLegal ? 0x100 : 0x80;
                }
                // A null or empty redirect URL hides the action button; any other value shows it.
                boolean offerRedirectLinkEmpty = TextUtils.isEmpty(offerRedirectLink);
                // isEligible drives firstInclude and isLegal drives secondInclude, each as VISIBLE
                // or GONE.
                firstIncludeVisibility = offerEligible ? View.VISIBLE : View.GONE;
                // The raw marketing description is converted to a Spanned by StringHelper before
                // it is shown.
                offerMktDescription = StringHelper.getSpannedFromString(offerMktDescriptionRaw);
                secondIncludeVisibility = offerLegal ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x14) != 0) {
                    dirtyFlags |= offerRedirectLinkEmpty ? 0x4000 : 0x2000;
                }
                actionButtonVisibility = offerRedirectLinkEmpty ? View.GONE : View.VISIBLE;
            } else {
                offerLabel = null;
                offerImgUrl = null;
                offerMktDescription = null;
                // These zeros are never applied, because the 0x14 block that sets visibilities is
                // skipped on this path.
                actionButtonVisibility = 0;
                firstIncludeVisibility = 0;
                offerEligible = false;
                offerLegal = false;
                secondIncludeVisibility = 0;
            }
            // Recomputed on every 0x1c pass because the button label and due date depend on
            // wording as well as the offer. The due-date label is read from wording with getOrKey,
            // and with a null offer both values stay null.
            ofWording = offer != null ? offer.getCarOffersCtaLabel(wording) : null;
            String dueDateLabel = MiscExtensionsKt.getOrKey(wording, "car_offers_date_until");
            offerDueDate = null;
            if (offer != null) {
                offerDueDate = offer.getDueDate(dueDateLabel);
            }
            offerMktDescriptionText = offerMktDescription;
        } else {
            ofWording = null;
            offerLabel = null;
            offerDueDate = null;
            offerImgUrl = null;
            firstIncludeVisibility = 0;
            actionButtonVisibility = 0;
            offerEligible = false;
            offerLegal = false;
            secondIncludeVisibility = 0;
        }
        // The divider shows when the offer is eligible or legal; for example, eligible true and
        // legal false still gives VISIBLE.
        final long dividerFlags = dirtyFlags & 0x14;
        int dividerVisibility;
        if (dividerFlags != 0) {
            if (offerEligible) {
                // secondIncludeVisibility was already computed above, so this overwrite only
                // affects the divider.
                offerLegal = true;
            }
            if (dividerFlags != 0) {
                dirtyFlags |= offerLegal ? 0x400 : 0x200;
            }
            dividerVisibility = offerLegal ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
        }
        // Example: setWording alone leaves 0x8, which passes this test but not the 0x14 test
        // below, so only the button label and due date are rewritten.
        if ((dirtyFlags & 0x1c) != 0) {
            BindingTextAdapter.setText(actionButton, ofWording);
            BindingTextAdapter.setText(dueDateText, offerDueDate);
        }
        if ((dirtyFlags & 0x14) != 0) {
            actionButton.setVisibility(actionButtonVisibility);
            ((ViewDataBinding) firstInclude).getRoot().setVisibility(firstIncludeVisibility);
            BindingTextAdapter.setText(titleText, offerLabel);
            ((ViewDataBinding) secondInclude).getRoot().setVisibility(secondIncludeVisibility);
            BindingTextAdapter.setText(descriptionText, offerMktDescriptionText);
            ImageLoader2.loadImage(offerImage, offerImgUrl);
            divider.setVisibility(dividerVisibility);
        }
        // The includes run their own pending bindings now, after this binding has updated their
        // visibility.
        executeBindingsOn(secondInclude);
        executeBindingsOn(firstInclude);
    }
}

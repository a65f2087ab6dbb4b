/*
 * Binds the contact-us fragment layout, which includes two call-to-action item bindings. The
 * constructor maps 11 slots, hands the views and both child bindings to the base, and invalidates
 * everything. setContactUs stores a wording object and sets bit 0x4. executeBindings copies the
 * wording's strings into the texts and item names, sets the two item icons only on full
 * invalidation, then runs both children. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each extend to both children.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelderio.help.R;
import com.pelderio.help.ui.widget.ContactUsCollapsibleWidget;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class FragmentContactUsBinding extends FragmentContactUsBindingBase {

    // Included Bindings
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

    static {
        // Slot 1 includes item_contact_us_cta twice, and the two child bindings land in slots 6
        // and 7.
        sIncludes.setIncludes(1, new String[] {"item_contact_us_cta", "item_contact_us_cta"},
                new int[] {6, 7}, new int[] {R.layout.item_contact_us_cta, R.layout.item_contact_us_cta});
    }
    /**
     * Slots 8 to 10 are found by id. The remaining slots are the root, the included items and the
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contact_us_assistance_call_section, 8);
        sViewsWithIds.put(R.id.contact_us_client_service_fav_dealer, 9);
        sViewsWithIds.put(R.id.contact_us_client_service_call_us, 10);
    }

    public FragmentContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, covering indexes 0 to 10 as used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (MyrRoundedButton) bindings[4], (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[8], (AppCompatTextView) bindings[2],
                (ContactUsCollapsibleWidget) bindings[10], (ItemContactUsCtaBindingBase) bindings[6],
                (ContactUsCollapsibleWidget) bindings[9], (AppCompatTextView) bindings[5],
                (ItemContactUsCtaBindingBase) bindings[7]);
        // Lookup tags are cleared on the tagged views once their slots are filled.
        this.callButton.setTag(null);
        this.assistanceDescription.setTag(null);
        this.assistanceTitle.setTag(null);
        this.clientServiceTitle.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidation bit. It replaces any earlier bits, and both masks in
            // executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        // Each child keeps its own dirty state, so each must be invalidated separately.
        clientServiceEmailItem.invalidateAll();
        clientServiceWebsiteItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts too, because executeBindings runs the children.
        if (clientServiceEmailItem.hasPendingBindings()) {
            return true;
        }
        if (clientServiceWebsiteItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int fieldCode, Object value) {
        // contactUs is the only variable this binding knows. Any other code returns false.
        if (DataBindingIds.contactUs == fieldCode) {
            setContactUs((ContactUsFragment.ContactUsWording) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldCode) {
        // Indexes 0 and 1 are the two observed fields declared by the base. A text change on
        // either sets bit 0x1 or 0x2 and returns true.
        switch (fieldIndex) {
            case 0: {
                if (fieldCode == DataBindingIds.text) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 1: {
                if (fieldCode == DataBindingIds.text) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setContactUs(ContactUsFragment.ContactUsWording contactUs) {
        this.mContactUs = contactUs;
        synchronized(this) {
            // Bit 0x4 marks the wording as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.contactUs);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final String contactUsClientServiceTitle;
        final String contactUsClientServiceWebsiteLabel;
        final String contactUsAssistanceCallDescription;
        final String contactUsAssistanceCallCtaText;
        final String contactUsClientServiceEmailLabel;
        final String contactUsAssistanceCallTitle;
        ContactUsFragment.ContactUsWording contactUs = this.mContactUs;

        // 0xc is 0x4 | 0x8, meaning the wording changed or a full invalidation happened. Example:
        // after only setContactUs the flags are 0x4, and 0x4 & 0xc = 4, so the getters are read. A
        // null wording leaves every string null.
        if((dirtyFlags & 0xcL) != 0 && contactUs != null) {
            contactUsClientServiceWebsiteLabel = contactUs.getClientServiceWebsiteLabel();
            contactUsAssistanceCallCtaText = contactUs.getAssistanceCallCtaText();
            contactUsClientServiceTitle = contactUs.getClientServiceTitle();
            contactUsClientServiceEmailLabel = contactUs.getClientServiceEmailLabel();
            contactUsAssistanceCallDescription = contactUs.getAssistanceCallDescription();
            contactUsAssistanceCallTitle = contactUs.getAssistanceCallTitle();
        } else {
            contactUsAssistanceCallCtaText = null;
            contactUsClientServiceTitle = null;
            contactUsClientServiceEmailLabel = null;
            contactUsAssistanceCallDescription = null;
            contactUsAssistanceCallTitle = null;
            contactUsClientServiceWebsiteLabel = null;
        }

        // Runs under the same mask, so null strings are also pushed, which clears the texts and
        // item names.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.callButton, contactUsAssistanceCallCtaText);
            TextViewBindingAdapter.setText(this.assistanceDescription, contactUsAssistanceCallDescription);
            TextViewBindingAdapter.setText(this.assistanceTitle, contactUsAssistanceCallTitle);
            this.clientServiceEmailItem.setName(contactUsClientServiceEmailLabel);
            TextViewBindingAdapter.setText(this.clientServiceTitle, contactUsClientServiceTitle);
            this.clientServiceWebsiteItem.setName(contactUsClientServiceWebsiteLabel);
        }
        // The icons come from fixed resources, so they are set only on full invalidation (0x8) and
        // not on a wording change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clientServiceEmailItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_mail_profile));
            this.clientServiceWebsiteItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_desktop));
        }
        // The children run after their names and icons are set in this pass, so they apply the new
        // values at once.
        executeBindingsOn(this.clientServiceEmailItem);
        executeBindingsOn(this.clientServiceWebsiteItem);
    }
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycle_owner) {
        // Both included bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycle_owner);
        this.clientServiceEmailItem.setLifecycleOwner(lifecycle_owner);
        this.clientServiceWebsiteItem.setLifecycleOwner(lifecycle_owner);
    }
    // Dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root scroll view from slot 0, kept so its lookup tag can be cleared.
     */
    private final ScrollView scrollView;
    private final ConstraintLayout rootLayout;
}

/*
 * Binds a popin's texts and icon from two inputs, a wording map and a battery inhibitor status.
 * Each setter stores its value, raises one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then writes only the
 * affected values into the six views. Wording alone drives the title and action button texts, and
 * status alone drives the icon. Both together decide which pair of wording keys fills the
 * description and footer, depending on status.checkChargeLevel().
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public final class BatteryInhibitorPopinBinding extends BatteryInhibitorBindingBase {

    /**
     * With no included layouts and no id map, mapBindings locates all six views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so nothing is treated as clean before the constructor's first invalidateAll()
     * call.
     */
    private long mDirtyFlags = -1L;

    public BatteryInhibitorPopinBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout, 1 the icon, 2 the footer, 3 the description, 4 the action button
     * and 5 the title text.
     */
    private BatteryInhibitorPopinBinding(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        super(bindings, root, (TextView) bindingObjects[5], (ImageView) bindingObjects[1], (MyrRoundedButton) bindingObjects[4], (ConstraintLayout) bindingObjects[0], (TextView) bindingObjects[3], (TextView) bindingObjects[2]);
        // Clears the binding tags once the views are located; setRootTag then ties the root view
        // to this binding.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone stands for "rebind everything": every mask tested in executeBindings() includes it
            // (5, 6 and 7 all contain 4).
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    // Variable ids: 52 is the wording map, 60 the inhibitor status.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (52 == variableId) {
            setWording((Map<String, String>) variable);
        } else {
            if (60 != variableId) return false;
            setStatus((BatteryInhibitorStatusEnum) variable);
        }
        return true;
    }

    /**
     * Takes effect on the views only at the next executeBindings; the field is written outside the
     * lock and the dirty bit inside it.
     */
    @Override
    public final void setWording(Map<String, String> wording) {
        this.mWording = wording;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Raises bit 2, which executeBindings tests through masks 6 and 7, so a status change
     * refreshes the icon, description and footer but not the title or button.
     */
    @Override
    public final void setStatus(BatteryInhibitorStatusEnum status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the pending bits in one locked step, so a setter running during this
        // pass raises its bit for the next pass instead of having it wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, String> wording = this.mWording;
        BatteryInhibitorStatusEnum status = this.mStatus;
        String stringActionButtonWording_battery_inhibitor_popin_soon_blocked_title_text = null;
        String stringDescritionWording_battery_inhibitor_popin_description_text = null;
        String stringActionButtonWordingIn = null;
        boolean checkValue = false;
        String stringFooterWording_battery_inhibitor_popin_soon_blocked_text = null;
        Drawable stringIconImage = null;
        String stringActionButtonWording = null;
        String stringActionButtonWording_generic_cancel = null;
        // Mask 5 means a wording change or a full rebind: the title gets the generic_cancel entry
        // and the action button the battery_inhibitor_callcenter_cta_text entry.
        if ((dirtyFlags & 5L) != 0L) {
            stringActionButtonWording_generic_cancel = MiscExtensionsKt.getOrKey(wording, "generic_cancel");
            stringActionButtonWording = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_callcenter_cta_text");
        }
        if ((dirtyFlags & 7L) != 0L) {

            // A null status leaves checkValue false, so it is handled like a status whose
            // charge-level check fails.
            if (status != null) {
                checkValue = status.checkChargeLevel();
            }

            if ((dirtyFlags & 7L) != 0L) {
                // Bits 8 to 256 live only in this local copy and select which wording keys are
                // read below: true selects 16 and 256, false selects 8 and 128.
                if (checkValue) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (checkValue) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Only a status change or a full rebind reloads the icon: ic_charge_impossible when
            // the check passes, ic_charge_will_block otherwise.
            if ((dirtyFlags & 6L) != 0L) {
                stringIconImage = getDrawableFromResource(iconImage, (checkValue) ? R.drawable.ic_charge_impossible : R.drawable.ic_charge_will_block);
            }
        }
        // 0x198 is 0x100, 0x80, 0x10 and 0x8 together; only the two keys chosen above are looked
        // up, and the other two strings stay null.
        if ((dirtyFlags & 0x198L) != 0L) {

            if ((dirtyFlags & 0x100L) != 0L) {
                stringDescritionWording_battery_inhibitor_popin_description_text = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_popin_description_text");
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                stringFooterWording_battery_inhibitor_popin_soon_blocked_text = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_popin_soon_blocked_text");
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                stringActionButtonWordingIn = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_popin_title_text");
            }
            if ((dirtyFlags & 0x8L) != 0L) {
                stringActionButtonWording_battery_inhibitor_popin_soon_blocked_title_text = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_popin_soon_blocked_title_text");
            }
        }
        // When the check passes, the description shows battery_inhibitor_popin_description_text
        // and the footer battery_inhibitor_popin_title_text. Otherwise they show
        // battery_inhibitor_popin_soon_blocked_text and
        // battery_inhibitor_popin_soon_blocked_title_text. Example: after setWording alone, the
        // flags are 1 and checkValue comes from the current status, so these texts refresh while
        // the icon block (mask 6) is skipped.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (checkValue) {
                stringFooterWording_battery_inhibitor_popin_soon_blocked_text = stringDescritionWording_battery_inhibitor_popin_description_text;
                stringActionButtonWording_battery_inhibitor_popin_soon_blocked_title_text = stringActionButtonWordingIn;
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {

            BindingTextAdapter.setText(this.titleText, stringActionButtonWording_generic_cancel);
            BindingTextAdapter.setText(this.actionButton, stringActionButtonWording);
        }
        if ((dirtyFlags & 0x6L) != 0L) {

            this.iconImage.setImageDrawable(stringIconImage);
        }
        if ((dirtyFlags & 0x7L) != 0L) {

            BindingTextAdapter.setText(this.descriptionText, stringFooterWording_battery_inhibitor_popin_soon_blocked_text);
            BindingTextAdapter.setText(this.footerText, stringActionButtonWording_battery_inhibitor_popin_soon_blocked_title_text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mode) {
        return false;
    }
}

/*
 * Drives a warning banner from a charge-limit status and a map of wording strings. Each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings later turns the
 * collected bits into view updates. Bit 1 means the status changed, bit 2 the wording changed and
 * bit 4 a full refresh; higher bits are set only inside executeBindings, to record which branch of
 * each conditional was taken. The status decides the icon, the background colour and which of two
 * wording keys feeds the banner text, while the wording map affects only the text. Dirty bits are
 * read and cleared under the instance lock, so a setter that races with a rebind leaves its bit
 * for the next pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

import java.util.Map;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

@SuppressWarnings("unchecked")
public final class BannerBatteryInhibitorBinding extends BatteryInhibitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The banner icon is the only view found by resource id; mapBindings fills the other three
        // of its four slots from the layout's binding-tagged views.
        sViewsWithIds.put(R.id.banner_icon, 3);
    }

    private final TextView bannerText;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public BannerBatteryInhibitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerBatteryInhibitorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 is the root container, 1 the right icon, 2 the text
        // and 3 the banner icon.
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        // Binding tags are cleared once the views are resolved, so the views carry no leftover tag
        // values.
        this.container.setTag(null);
        this.bannerText = (TextView) bindings[2];
        this.bannerText.setTag(null);
        this.iconRight.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first executeBindings pass that fills every view, even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies every mask tested in executeBindings (7 and 5), so a full
            // refresh recomputes the icon, the colour and the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 60 and 52 must match the ids passed to notifyPropertyChanged in the setters. Any
        // other id returns false, which tells the caller this layout does not declare that
        // variable.
        if (60 == variableId) {
            setStatus((renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum) variable);
        } else if (52 == variableId) {
            setWording((Map<String, String>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStatus(@Nullable renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum status) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setWording(@Nullable Map<String, String> wording) {
        this.mWording = wording;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock before the variables are read. A setter that
            // runs after this point therefore sets a fresh bit and triggers another pass.
            mDirtyFlags = 0L;
        }
        renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum status = this.mStatus;
        Map<String, String> wording = this.mWording;
        Drawable iconRightAndroidDrawableIcWarningTriangleIconRightAndroidDrawableIcWarningWhite = null;
        int containerAndroidColorInstabugAnnotationColorRedContainerAndroidColorContractSoonExpired = 0;
        java.lang.String bannerTextBattInhibitorBannerTextWording = null;
        boolean betterCheckChargeLevel = false;
        boolean status$checkChargeLevel;

        // Mask 7 covers status, wording and full refresh. A wording-only change still needs the
        // status, because the status chooses which wording key is read.
        if ((dirtyFlags & 7L) != 0) {
            if (status != null) {
                // read status.checkChargeLevel()
                status$checkChargeLevel = status.checkChargeLevel();
            } else {
                // A null status is treated like a false check. The banner then falls back to the
                // soon-blocked text, the white warning icon and the contract-soon-expired colour.
                status$checkChargeLevel = false;
            }
            // Mask 5 means status or full refresh. Icon and colour depend on the status alone, so
            // a wording-only change (flags 2) skips them.
            if ((dirtyFlags & 5L) != 0) {
                if (status$checkChargeLevel) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (status$checkChargeLevel) {
                    // Bit 256 selects the banner-text key and bit 128 the soon-blocked key, so
                    // only the key that will be displayed is looked up below.
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            betterCheckChargeLevel = status$checkChargeLevel;
            if ((dirtyFlags & 5L) != 0) {
                // Example: when the status check returns true, the icon is the warning triangle
                // and the background takes a red colour resource. When it returns false, the icon
                // is the white warning icon and the background takes the contract-soon-expired
                // colour.
                iconRightAndroidDrawableIcWarningTriangleIconRightAndroidDrawableIcWarningWhite = ViewDataBinding.getDrawableFromResource(iconRight, status$checkChargeLevel ? R.drawable.ic_warning_triangle : R.drawable.ic_warning_white);
                containerAndroidColorInstabugAnnotationColorRedContainerAndroidColorContractSoonExpired = ViewDataBinding.getColorFromResource(container, status$checkChargeLevel ? com.instabug.all.R.color.instabug_annotation_color_red : com.pelderio.help.R.color.contract_soon_expired);
            }
        }
        java.lang.String wordingBattInhibitorBannerTextWording = null;
        java.lang.String wordingBattInhibitorBannerSoonBlockedTextWording = null;
        // 0x180 is 128 | 256, and one of those is set above whenever mask 7 matched. Example:
        // after setWording alone the flags are 2; with a status whose check is true, the pass adds
        // 256, skips the icon and colour blocks, and reads only the banner-text key.
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                // read wording.getOrKey("battery_inhibitor_banner_text")
                wordingBattInhibitorBannerTextWording = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_banner_text");
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read wording.getOrKey("battery_inhibitor_banner_soon_blocked_text")
                wordingBattInhibitorBannerSoonBlockedTextWording = MiscExtensionsKt.getOrKey(wording, "battery_inhibitor_banner_soon_blocked_text");
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // read betterCheckChargeLevel ? wordingBattInhibitorBannerTextWording : wordingBattInhibitorBannerSoonBlockedTextWording
            bannerTextBattInhibitorBannerTextWording = betterCheckChargeLevel ? wordingBattInhibitorBannerTextWording : wordingBattInhibitorBannerSoonBlockedTextWording;
        }
        // batch finished
        if ((dirtyFlags & 5L) != 0) {
            // The resolved colour int is wrapped in a new ColorDrawable on each pass that touches
            // the colour.
            ColorDrawable containerBackground = new ColorDrawable(containerAndroidColorInstabugAnnotationColorRedContainerAndroidColorContractSoonExpired);
            // View.setBackground exists from API 16 onward; older platforms need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                container.setBackground(containerBackground);
            } else {
                container.setBackgroundDrawable(containerBackground);
            }
            iconRight.setImageDrawable(iconRightAndroidDrawableIcWarningTriangleIconRightAndroidDrawableIcWarningWhite);
        }
        if ((dirtyFlags & 7L) != 0) {
            // The text is pushed whenever any of the three low bits is set, including wording-only
            // changes that leave the icon and colour alone.
            BindingAdapters.setText(this.bannerText, bannerTextBattInhibitorBannerTextWording);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there are no field changes to react to.
        return false;
    }

}

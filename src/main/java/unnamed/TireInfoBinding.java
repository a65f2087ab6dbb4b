/*
 * Binds a tire panel with a left and a right side. One shared title goes to both title views, each
 * ratio is formatted to three decimals in its value view, and each status picks the value colour
 * and whether that side's alert marker shows. setVariable stores an input, sets its dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits, derives texts, colours and
 * visibilities only for the masks that are hit, then applies them. Each input's mask pairs its own
 * bit with the full-rebind bit, so the two sides update independently.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

/**
 * Dirty bits: 0x1 title, 0x2 left ratio, 0x4 left status, 0x8 right status, 0x10 right ratio, 0x20
 * full rebind. Higher bits are only set locally inside executeBindings().
 */
public final class TireInfoBinding extends TireInfoBaseBinding {
    private    static final ViewDataBinding.IncludedLayouts sIncludes;
    private    static final SparseIntArray sViewsWithIds;
    private   long mDirtyFlags;
    private      final LinearLayout mAlertContainer2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two alert views are found by id at bindings 6 and 7 and have no binding tag to
        // clear.
        TireInfoBinding.sViewsWithIds.put(R.id.tire_left_alert, 6);
        TireInfoBinding.sViewsWithIds.put(R.id.tire_right_alert, 7);
    }

    private TireInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index mapping: 0 root layout, 1 left value, 2 left title, 3 alert container, 4 right
        // value, 5 right title.
        super(bindingComponent, root, (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[6], (View) bindings[7]);
        // -1 flags everything until invalidateAll narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.mAlertContainer.setTag(null);
        this.mLeftTitle.setTag(null);
        this.mLeftValue.setTag(null);
        this.mAlertContainer2 = (LinearLayout) bindings[0];
        this.mAlertContainer2.setTag(null);
        this.mRightTitle.setTag(null);
        this.mRightValue.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public TireInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, TireInfoBinding.sIncludes, TireInfoBinding.sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the 0x20 full-rebind bit, which every mask checked in executeBindings() includes.
            this.mDirtyFlags = 32L;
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
        // Each branch casts to its declared type, so a value of another type throws
        // ClassCastException; an unknown id returns false and changes nothing.
        if (78 == variableId) {
            super.mTitle = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(78);
            super.requestRebind();
        } else if (56 == variableId) {
            super.mLeftRatio = (Float) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(56);
            super.requestRebind();
        } else if (101 == variableId) {
            super.mLeftStatus = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(101);
            super.requestRebind();
        } else if (109 == variableId) {
            super.mRightStatus = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            this.notifyPropertyChanged(109);
            super.requestRebind();
        } else if (79 == variableId) {
            super.mRightRatio = (Float) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            this.notifyPropertyChanged(79);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step; the local copy is then extended
            // with derived bits, which never reach mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = super.mTitle;
        final Float leftRatio = super.mLeftRatio;
        final Integer leftStatus = super.mLeftStatus;
        final Integer rightStatus = super.mRightStatus;
        final Float rightRatio = super.mRightRatio;
        // A null ratio is unboxed by ViewDataBinding.safeUnbox before formatting; for example 0.4567
        // becomes "0.457". The output follows the default locale, so the decimal separator can be
        // a comma.
        final String leftRatioText = (dirtyFlags & 0x22L) != 0x0L ? String.format("%.3f", Float.valueOf(ViewDataBinding.safeUnbox(leftRatio))) : null;
        // These are defaults for when the status mask is not hit; in that case they are never
        // applied, because the same mask guards the writes below.
        boolean leftStatusIsOne = false;
        boolean leftStatusIsTwo = false;
        int leftValueColor = 0;
        if ((dirtyFlags & 0x24L) != 0x0L) {
            // Trace: a null status unboxes to 0, so both tests are false, the value uses the error
            // colour and the alert is hidden. Status 1 gives the error colour with the alert
            // shown, and status 2 gives the primary colour with the alert shown.
            final int status = ViewDataBinding.safeUnbox(leftStatus);
            leftStatusIsOne = status == 1;
            leftStatusIsTwo = status == 2;
            dirtyFlags |= leftStatusIsOne ? 0x200L : 0x100L;
            dirtyFlags |= leftStatusIsTwo ? 0x800L : 0x400L;
            // status 2 keeps the normal text colour, anything else shows the error colour
            final TextView leftValue = this.mLeftValue;
            // getColorFromResource resolves the colour id through the given view's context.
            leftValueColor = leftStatusIsTwo ? getColorFromResource(leftValue, com.pelderio.help.R.color.textColorPrimary)
                    : getColorFromResource(leftValue, com.pelderio.help.R.color.error_color);
        }
        boolean rightStatusIsOne = false;
        boolean rightStatusIsTwo = false;
        int rightValueColor = 0;
        if ((dirtyFlags & 0x28L) != 0x0L) {
            // The right status follows the same rules as the left side.
            final int status = ViewDataBinding.safeUnbox(rightStatus);
            rightStatusIsOne = status == 1;
            rightStatusIsTwo = status == 2;
            dirtyFlags |= rightStatusIsOne ? 0x2000L : 0x1000L;
            dirtyFlags |= rightStatusIsTwo ? 0x8000L : 0x4000L;
            rightValueColor = rightStatusIsTwo ? getColorFromResource(this.mRightValue, com.pelderio.help.R.color.textColorPrimary)
                    : getColorFromResource(this.mRightValue, com.pelderio.help.R.color.error_color);
        }
        // The right ratio uses mask 0x30, its own bit 0x10 plus the full-rebind bit, and the same
        // three-decimal format as the left.
        final String rightRatioText = (dirtyFlags & 0x30L) != 0x0L ? String.format("%.3f", Float.valueOf(ViewDataBinding.safeUnbox(rightRatio))) : null;
        // the alert is visible for status 1 or 2 and invisible otherwise
        int leftAlertVisibility = 0;
        if ((dirtyFlags & 0x24L) != 0x0L) {
            final boolean leftAlertShown = leftStatusIsOne || leftStatusIsTwo;
            dirtyFlags |= leftAlertShown ? 0x80L : 0x40L;
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden alert still keeps its space
            // in the layout.
            leftAlertVisibility = leftAlertShown ? 0 : 4;
        }
        int rightAlertVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0x0L) {
            final boolean rightAlertShown = rightStatusIsOne || rightStatusIsTwo;
            dirtyFlags |= rightAlertShown ? 0x20000L : 0x10000L;
            rightAlertVisibility = rightAlertShown ? 0 : 4;
        }
        // The single title is written to both sides.
        if ((dirtyFlags & 0x21L) != 0x0L) {
            BindingAdapters.setText(this.mLeftTitle, title);
            BindingAdapters.setText(this.mRightTitle, title);
        }
        // Trace: setVariable(56, 0.5f) leaves 0x2, so only the left value text changes, to 0.500.
        // Its colour and alert, which are written only under 0x24, stay as they were.
        if ((dirtyFlags & 0x22L) != 0x0L) {
            BindingAdapters.setText(this.mLeftValue, leftRatioText);
        }
        if ((dirtyFlags & 0x24L) != 0x0L) {
            this.mLeftValue.setTextColor(leftValueColor);
            this.mLeftAlert.setVisibility(leftAlertVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            BindingAdapters.setText(this.mRightValue, rightRatioText);
        }
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.mRightValue.setTextColor(rightValueColor);
            this.mRightAlert.setVisibility(rightAlertVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        return false;
    }
}

/*
 * Binds a status row to one observable action button model. setItem moves the slot 0 observer onto
 * the new model. Whole-model changes and changes to its text and drawable fields each set their
 * own dirty bit. executeBindings then recomputes only the icon, title or subtitle whose bits are
 * set, capitalizing the subtitle text.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.help.R;

public final class CarStatusItemLottieBindingImpl extends CarStatusItemLottieBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, at slots 4 to 6 of the seven-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status_icon, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.iv_red_dot, 5);
        sViewsWithIds.put(com.accenture.myrenault.R.id.tv_additional_status, 6);
    }

    public CarStatusItemLottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }
    private CarStatusItemLottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, a tagged view, becomes statusIcon. The id-mapped slots 4, 5 and 6 become the
        // animation view, the red dot and the additional status text.
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (ImageView) bindings[5], (ImageView) bindings[3], (LottieAnimationView) bindings[4]
            , (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.statusIcon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 lies inside the outer mask 0x1f and each of the three view masks, so a full rebind
     * recomputes and applies the icon, title and subtitle.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 66 is handled, and it must carry an action button model; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setItem((ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the new model in slot 0 moves the observer off the previous model, so only the
     * current model's notifications reach onFieldChange.
     */
    @Override
    public final void setItem(ActionButtonModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemField(fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole model dirty, while fields 19, 17 and 18 each set one bit, so a
     * single-field change reapplies just the view that uses it. For example, field 17 sets 0x4,
     * and only mask 0x15 matches, so only the subtitle is rewritten.
     */
    private boolean onChangeItemField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A null item yields drawable id 0, a null title and an empty subtitle instead of keeping the
     * old values, because each view mask still includes the whole-item bit 0x1.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionButtonModel item = mItem;
        boolean secondaryTextStringNull = false;
        java.lang.String drawableKitUtilsGetTopRightColorStringPRightDrawableId = null;
        int drawableIdIntegerDrawableId0;
        java.lang.CharSequence primaryText;
        java.lang.String stringNullIfShit;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Each value is read from the item only when its own mask is dirty; otherwise a
                // default is computed but never applied, because the same mask guards the view
                // update below.
                drawableIdIntegerDrawableId0 = (dirtyFlags & 0x19L) != 0 && item != null ? item.drawableId : 0;
                primaryText = (dirtyFlags & 0x13L) != 0 && item != null ? item.primaryText : null;

                if((dirtyFlags & 0x15L) != 0) {
                    java.lang.CharSequence secondaryText;
                    if (item != null) {
                        secondaryText = item.secondaryText;
                    } else {
                        secondaryText = null;
                    }
                    // The CharSequence is turned into a String so that it can be capitalized.
                    if (secondaryText != null) {
                        stringNullIfShit = secondaryText.toString();
                    } else {
                        stringNullIfShit = null;
                    }
                    secondaryTextStringNull = stringNullIfShit == null;
                    dirtyFlags |= secondaryTextStringNull ? 0x40L : 0x20L;
                } else {
                    stringNullIfShit = null;
                }
        } else {
            stringNullIfShit = null;
            primaryText = null;
            drawableIdIntegerDrawableId0 = 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // a missing secondary text is shown as an empty string
            java.lang.String stringNotStringNullIfShit = secondaryTextStringNull ? "" : stringNullIfShit;
            // capitalize uppercases only the first character, so "charging" becomes "Charging"; an
            // empty string stays empty.
            drawableKitUtilsGetTopRightColorStringPRightDrawableId = StringsKt.capitalize(stringNotStringNullIfShit);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusIcon.setImageResource(drawableIdIntegerDrawableId0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                BindingAdapters.setText(this.title, primaryText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                BindingAdapters.setText(this.subtitle, drawableKitUtilsGetTopRightColorStringPRightDrawableId);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.primaryText
        flag 2 (0x4L): item.secondaryText
        flag 3 (0x8L): item.drawableId
        flag 4 (0x10L): null
    flag mapping end*/
}

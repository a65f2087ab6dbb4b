/*
 * Binds a card that shows two texts and two icons and observes no objects. Each of the four
 * setters stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * pushes only the dirty values into the views. The constructor maps an eight-slot view array,
 * hands the views to the card base type and schedules a full bind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class CarStatusItemBindingImpl extends CardInfoBaseBinding {

    /**
     * No included layouts. Slots 5 to 7 are views located by id; they reach the base but get no
     * bound value.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.iv_red_dot, 6);
        sViewsWithIds.put(R.id.tv_additional_status, 7);
    }

    public CarStatusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    private CarStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameter order, in which the tagged
        // slots 1 to 4 and the id-mapped slots 5 to 7 are interleaved.
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (Guideline) bindings[5], (ImageView) bindings[6], (ImageView) bindings[4]
            , (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[2]
            , (TextView) bindings[3]);
        // Clears the binding tags of the root card and of the four views that receive bound
        // values.
        this.cardLayout.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10. Each of the four masks in executeBindings contains that bit, so a full
     * rebind reapplies all four values.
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
     * An unknown id returns false; a known id with a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (89 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (88 == variableId) {
            setLeftIcon((Drawable) variable);
        }
        else if (87 == variableId) {
            setRightIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value before setting the bit under the lock, so a pass that sees the
     * bit also sees the new value.
     */
    @Override
    public final void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void setLeftIcon(Drawable LeftIcon) {
        this.leftIcon = LeftIcon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public final void setRightIcon(Drawable RightIcon) {
        this.rightIcon = RightIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Example: setPrimaryText alone leaves dirtyFlags at 0x2. Only 0x2 & 0x12 is nonzero, so
     * textTwo is updated while both icons and textThree stay as they are. The right icon goes to
     * iconTwo and the left icon to iconThree.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String primaryText = this.primaryText;
        android.graphics.drawable.Drawable leftIcon = this.leftIcon;
        android.graphics.drawable.Drawable rightIcon = this.rightIcon;
        if ((dirtyFlags & 0x18L) != 0) {
            this.iconTwo.setImageDrawable(rightIcon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconThree.setImageDrawable(leftIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                BindingAdapters.setText(this.textTwo, primaryText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdapters.setText(this.textThree, secondaryText);
        }
    }

    /**
     * No observable objects are registered, so every field change is declined and never triggers a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryText
        flag 1 (0x2L): primaryText
        flag 2 (0x4L): leftIcon
        flag 3 (0x8L): rightIcon
        flag 4 (0x10L): null
    flag mapping end*/
}

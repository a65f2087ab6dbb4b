/*
 * Binds two drawables to the icon and badge images of a tile. Each setter stores its drawable and
 * sets its own dirty bit, 0x1 for the icon and 0x4 for the badge, while invalidateAll sets 0x8.
 * executeBindings then updates only an image whose own bit or the full bit is set. A content
 * description is accepted and stored, but no view reads it during a pass.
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

public final class IconBindingImpl extends IconBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only three views need ids. Slots 0, 1 and 2 hold the root layout, icon image and badge
        // image, which the constructor also reads.
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    private long mDirtyFlags = -1;

    public IconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the three views reached without an id plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Guideline) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // The three views reached without an id have their tags cleared once found.
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (88 == variableId) {
            // Ids 88 and 87 go through their setters, so the dirty bit, change notice and rebind
            // follow. Id 112 only stores the string, with no dirty bit and no rebind.
            setIconDrawable((Drawable) variable);
        }
        else if (112 == variableId) {
            this.contentDescription = (String) variable;
        }
        else if (87 == variableId) {
            setBadgeDrawable((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIconDrawable(Drawable IconDrawable) {
        this.iconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public final void setBadgeDrawable(Drawable BadgeDrawable) {
        this.badgeDrawable = BadgeDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconDrawable = this.iconDrawable;
        Drawable badgeDrawable = this.badgeDrawable;

        // Mask 0xc is the badge bit (0x4) plus the full bit (0x8), and mask 0x9 is the icon bit
        // (0x1) plus the full bit. For example, after setBadgeDrawable alone the flags are 0x4:
        // 0x4 & 0xc is non-zero so the badge updates, while 0x4 & 0x9 is zero so the icon keeps
        // its drawable.
        if ((dirtyFlags & 0xcL) != 0) {
            this.badgeImage.setImageDrawable(badgeDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconImage.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}

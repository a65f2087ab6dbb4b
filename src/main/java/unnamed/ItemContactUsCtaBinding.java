/*
 * Binds one call-to-action row made of an icon drawable and a name string. The icon uses dirty bit
 * 0x1, the name uses 0x2, and 0x4 marks a full invalidation. Each setter stores its value, marks
 * its bit and requests a rebind. executeBindings applies only the changed values to the left icon
 * view and the title text. The contact-us fragment binding includes two of these rows and drives
 * them through setIcon and setName.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelderio.help.R;

public final class ItemContactUsCtaBinding extends ItemContactUsCtaBindingBase {

    // Included Bindings
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 and 4 are found by id. Slots 0 to 2 are the tagged container, icon and title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_icon_frontier, 3);
        sViewsWithIds.put(R.id.item_contact_us_iv_right_icon, 4);
    }

    public ItemContactUsCtaBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemContactUsCtaBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (Guideline) bindings[3]);
        // Lookup tags are cleared on the tagged views once their slots are filled.
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone stands for a full invalidation, which both masks in executeBindings
            // include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int fieldCode, Object value) {
        // The icon and name codes are routed to their setters. Any other code returns false.
        if (DataBindingIds.icon == fieldCode) {
            setIcon((Drawable) value);
        } else {
            if (DataBindingIds.name != fieldCode) {
                return false;
            }
            setName((String) value);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldCode) {
        // The base registers no observable fields, so field changes are ignored.
        return false;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            // Bit 0x1 marks the icon as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.icon);
        super.requestRebind();
    }

    @Override
    public final void setName(String name) {
        this.mName = name;
        synchronized(this) {
            // Bit 0x2 marks the name as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.name);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Drawable icon = this.icon;
        final String name = this.mName;

        // 0x5 means the icon changed or a full invalidation happened. Example: a parent calling
        // only setName leaves flags 0x2. Then 0x2 & 0x5 = 0, so the icon is not applied again,
        // while 0x2 & 0x6 = 2 updates the title.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }
    // Dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an action button model onto a service row. The icon and badge resource ids go to two image
 * views, the text goes to the status text, and the value text goes, capitalized, to the value
 * text. setItem observes the new item, marks it dirty and requests a rebind, and onFieldChange
 * turns a single reported property into one narrow dirty bit. executeBindings snapshots and clears
 * the bits, reads only the item properties whose masks are dirty and writes only the matching
 * views.
 */
package unnamed;

import android.view.View;

import com.accenture.myrenault.R;

public final class ServiceItemBinding extends unnamed.ServiceItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 come from view ids. Slots 0 to 4 are tagged views, and the constructor clears
     * their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.iv_red_dot, 6);
        sViewsWithIds.put(R.id.tv_additional_status, 7);
    }

    /**
     * Bits are 0x1 whole item, 0x2 icon, 0x4 text, 0x8 value text, 0x10 badge and 0x20 full
     * invalidation. The field is all ones at start, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.serviceLayout.setTag(null);
        this.serviceActionIcon.setTag(null);
        this.serviceIcon.setTag(null);
        this.statusText.setTag(null);
        this.statusValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Variable id 66 is the item, and any other id is rejected by returning false.
        if (66 == variableId) {
            setItem((unnamed.ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(unnamed.ActionButtonModel Item) {
        // Moves the observation in local field 0 to the new item, so later property changes from
        // it reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        // 0 stands for a change of the whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Field ids map to bits: 20 icon, 19 text, 17 value text, 18 badge. Each of these bits
            // appears in exactly one view's mask, alongside 0x1 and 0x20.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes raised during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ActionButtonModel item = this.item;
        int itemBadgeResId = 0;
        int itemIconResId = 0;
        boolean itemValueTextIsNull = false;
        java.lang.CharSequence itemValueText = null;
        java.lang.String androidTextCapitalizeValueText = null;
        java.lang.CharSequence itemText = null;
        java.lang.String itemValueTextToString = null;

        // Mask 0x3f covers every input bit. For example, a lone field-17 change leaves 0x8, which
        // matches only 0x29, so only the value text is recomputed and written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // With a null item the resource ids stay 0 and the texts stay null, and those
                // defaults are still written to the views.
                if ((dirtyFlags & 0x31L) != 0 && item != null) {
                    // read item.badgeResId
                    itemBadgeResId = item.badgeResId;
                }

                if ((dirtyFlags & 0x23L) != 0 && item != null) {
                    // read item.iconResId
                    itemIconResId = item.iconResId;
                }

                if ((dirtyFlags & 0x25L) != 0 && item != null) {
                    // read item.text
                    itemText = item.text;
                }
                // The value text is turned into a String before capitalizing, and a null
                // CharSequence becomes null rather than failing.
                if((dirtyFlags & 0x29L) != 0) {
                    if(item != null) {
                        // read item.valueText
                        itemValueText = item.valueText;
                    }
                    // read item.valueText.toString()
                    itemValueTextToString = ((itemValueText != null) ? (itemValueText.toString()) : (null));

                    itemValueTextIsNull = itemValueTextToString == null;
                    if((dirtyFlags & 0x29L) != 0) {
                        if(itemValueTextIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                    // a missing value text is capitalized as an empty string
                    androidTextCapitalizeValueText = unnamed.StringCase.capitalize(itemValueTextIsNull ? "" : itemValueTextToString);
        }
        // The badge goes to serviceActionIcon and the icon to serviceIcon. Each write is skipped
        // unless its mask overlaps the snapshot.
        if ((dirtyFlags & 0x31L) != 0) {
            this.serviceActionIcon.setImageResource(itemBadgeResId);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.serviceIcon.setImageResource(itemIconResId);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            unnamed.BindingAdapters.setText(this.statusText, itemText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            unnamed.BindingAdapters.setText(this.statusValueText, androidTextCapitalizeValueText);
        }
    }
}

/*
 * Binds an EquipmentsFamily item to an expandable panel through dirty bits. setVariable stores the
 * item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings writes the item's title
 * into the TextView at slot 1 whenever either bit is set. The remaining views are only looked up
 * and handed to EquipmentExpansionBindingBase.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class EquipmentExpansionBindingImpl extends EquipmentExpansionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 2 to 8. Slots 0 and 1 are absent from this map, yet the constructor still
        // reads them as the root LinearLayout and a TextView.
        sViewsWithIds.put(R.id.headerIndicator, 2);
        sViewsWithIds.put(R.id.expansionLayout, 3);
        sViewsWithIds.put(R.id.equipment_status, 4);
        sViewsWithIds.put(R.id.equipment_padding, 5);
        sViewsWithIds.put(R.id.equipment_serie, 6);
        sViewsWithIds.put(R.id.equipment_option, 7);
        sViewsWithIds.put(R.id.characteristics_equipment_list_bis, 8);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    /**
     * The title view has no public field, so only executeBindings writes to it.
     */
    private final TextView mboundView1;

    public EquipmentExpansionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the title view and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EquipmentExpansionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes headerTitle, slot 6 becomes detailText and slot 5 becomes the plain View
        // headerDivider. A change to the layout's slot order must be matched here.
        super(bindingComponent, root
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (ExpansionLayout) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale. It is kept apart from the item bit 0x1 so that
                // both can be tested together with mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Variable id 70 is the only one this binding accepts. Any other id changes nothing and
        // returns false.
        if (70 == variableId) {
            this.item = (EquipmentsFamily) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(70);
            // Rebinding is requested after the dirty bit is set, so the scheduled pass sees the
            // new item.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setVariable arriving during
            // this pass therefore sets a fresh bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        EquipmentsFamily item = this.item;

        // Mask 0x3 covers a new item (0x1) and a full invalidation (0x2). For example, after the
        // constructor the flags are 0x2, so the first pass reads an item that is still null and
        // sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null when there is no item, leaving the empty case to
            // BindingAdapters.setText.
            BindingAdapters.setText(this.mboundView1, itemTitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}

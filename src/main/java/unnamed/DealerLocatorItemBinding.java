/*
 * Binds one dealer list item: it shows the dealer's name in its own header and forwards both the
 * data item and the wording map to a nested DealerInfoBindingBase for the included inner layout.
 * setVariable stores a value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings
 * then pushes changed values down and always ends by running the nested binding's pending pass.
 * Bit 0x1 marks a change reported by the nested binding, 0x2 the data item, 0x4 the wording map
 * and 0x8 a full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema;

public final class DealerLocatorItemBinding extends DealerLocatorItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the view in slot 3, passed as mainCard, contains the included inner
        // layout, whose binding object is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"dealer_locator_inner_item"},
            new int[] {5},
            new int[] {com.accenture.myrenault.R.layout.dealer_locator_inner_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363128, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.mainCard, 6);
        sViewsWithIds.put(com.accenture.myrenault.R.id.topPannel, 7);
        sViewsWithIds.put(com.accenture.myrenault.R.id.headerLayout, 8);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout contentLayout;

    public DealerLocatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DealerLocatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (TextView) bindings[8]
            , (CardView) bindings[3]
            , (DealerInfoBindingBase) bindings[5]
            , (CardView) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[7]
            );
        // The -1 is replaced by invalidateAll with 0x8, which lies in both masks 0xa and 0xc, so
        // the first pass sets the name and feeds both values to the nested binding.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.mainCard.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dealerNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own views are rebuilt on the next pass
        // even if this item's inputs did not change.
        itemContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the nested binding still counts, since executeBindings reaches it
        // through executeBindingsOn.
        if (itemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            // The values are stored inline here: id 66 sets bit 0x2, id 52 sets bit 0x4, and any
            // other id returns false; a value of the wrong type throws ClassCastException on the
            // cast.
            this.dataItem = (DataItemSchema) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        else if (52 == variableId) {
            this.wording = (java.util.Map<java.lang.String,java.lang.String>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's binding uses the same lifecycle owner as the item
        // that contains it.
        this.itemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding registered by setContainedBinding in the base
        // constructor; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onIncludedLayoutChanged(fieldId);
        }
        return false;
    }
    private boolean onIncludedLayoutChanged(int fieldId) {
        switch (fieldId) {
            // For field id 0 it sets bit 0x1 and returns true so the base class schedules a
            // rebind; that bit matches neither mask in executeBindings, so the rebind only reruns
            // the nested pass at the end.
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataItemSchema dataItem = this.dataItem;
        java.util.Map<java.lang.String,java.lang.String> wording = this.wording;
        java.lang.String dataItemName = null;

        // Mask 0xa is the data-item bit plus full invalidation; a null data item leaves the name
        // null instead of failing.
        if ((dirtyFlags & 0xaL) != 0) {

                if(dataItem != null) {
                    // read dataItem.name
                    dataItemName = dataItem.name;
                }
        }
        // Wording is handed down before the data item; both nested setters only mark the nested
        // binding dirty, and the executeBindingsOn call below applies them within this same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemContent.setWording(wording);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemContent.setDataItem(dataItem);
            BindingAdapters.setText(this.dealerNameText, dataItemName);
        }
        // Runs after the setters above so the nested views show the values just passed down, and
        // runs even when nothing here changed, which is how a bit 0x1 change reaches the nested
        // layout.
        executeBindingsOn(itemContent);
    }
}

/*
 * Binds a dealer's address and opening-hours text into a constraint layout from two inputs, a
 * DataItemSchema and a string-to-string wording map. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later swaps the flags out under the lock and
 * updates only the text views whose mask matches. Bit 0x1 marks the data item, 0x2 the wording map
 * and 0x4 a full invalidation, so the address depends on mask 0x5 and the opening hours on mask
 * 0x7.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema;

public final class DealerInfoBinding extends DealerInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding expressions to fixed slots in the array that
        // mapBindings fills; slots 3 to 7 become the two icons, the decorative image and the two
        // guidelines passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressIcon, 3);
        sViewsWithIds.put(R.id.openingIcon, 4);
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DealerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight slots, one per index used in the casts below; slot 0
        // is the root layout and slots 1 and 2 are the address and opening texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DealerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        // The -1 is overwritten by invalidateAll with 0x4, the one bit that both masks in
        // executeBindings include, so the first pass fills every bound view; the setTag(null)
        // calls clear the tags mapBindings used to find the views.
        this.mDirtyFlags = -1L;
        this.addressText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any finer bits already pending, which loses nothing
        // because 0x4 is part of every mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including one set by a setter whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 66 routes to setDataItem and id 52 to setWording; any other id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (66 == variableId) {
            setDataItem((DataItemSchema) variable);
        }
        else if (52 == variableId) {
            setWording((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataItem(@Nullable DataItemSchema DataItem) {
        this.dataItem = DataItem;
        synchronized(this) {
            // Bit 0x1 lies in both the address mask and the opening-hours mask, since both values
            // read the data item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setWording(@Nullable java.util.Map<java.lang.String,java.lang.String> Wording) {
        this.wording = Wording;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x7, so a new wording map refreshes the opening hours but
            // leaves the address text as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataItemSchema dataItem = this.dataItem;
        java.util.Map<java.lang.String,java.lang.String> wording = this.wording;
        java.lang.String dataItemToAddress = null;
        java.lang.String dataItemToOpeningHoursWording = null;

        // Example: after setWording alone dirtyFlags is 0x2; 0x2 & 0x5 is 0, so toAddress is
        // skipped, while 0x2 & 0x7 is 2, so toOpeningHours runs with the current data item and
        // map.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read MappableItem.toAddress(dataItem)
                    dataItemToAddress = MappableItem.toAddress(dataItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    java.lang.String openingHoursWording = null;
                    // read MappableItem.toOpeningHours(dataItem, wording)
                    openingHoursWording = MappableItem.toOpeningHours(dataItem, wording);
                    dataItemToOpeningHoursWording = openingHoursWording;
        }
        // Values are computed first and written afterwards under the same masks, so a view is
        // written only when its value was computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setText(this.addressText, dataItemToAddress);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setText(this.openingText, dataItemToOpeningHoursWording);
        }
    }

    // this layout observes no fields
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never mark this binding dirty; the base passes 0 as
        // the observable local field count, so nothing is registered.
        return false;
    }
}

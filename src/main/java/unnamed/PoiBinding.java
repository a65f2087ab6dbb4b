/*
 * Binds a place card that nests a PlaceInfoBinding. The Result's name goes to the label view, and
 * the Result itself and the label map are handed to the nested binding through setPlace and
 * setWording. The bits in mDirtyFlags are 0x2 result, 0x4 labels, 0x8 full rebind and 0x1 an
 * observable-field change. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the
 * nested binding, and executeBindings ends by running the nested binding's pending work in the
 * same pass.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.bradeza.googleservices.models.findplace.Result;

import java.util.Map;

public final class PoiBinding extends PoiBaseBinding {
    private    static final ViewDataBinding.IncludedLayouts sIncludes;
    private   static final SparseIntArray sViewsWithIds;
    private   long mDirtyFlags;
    private      final LinearLayout mContent;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The layout at bindings index 3 contains an include of inner_poi_marker, and the
        // include's binding is stored at index 5.
        sIncludes.setIncludes(3, new String[] { "inner_poi_marker" }, new int[] { 5 }, new int[] { R.layout.inner_poi_marker });
        (sViewsWithIds = new SparseIntArray()).put(R.id.bottomPannel_place_icon, 4);
        PoiBinding.sViewsWithIds.put(R.id.mainCard, 6);
        PoiBinding.sViewsWithIds.put(R.id.topPannel, 7);
        PoiBinding.sViewsWithIds.put(R.id.bottomPannel_place_costs, 8);
    }

    private PoiBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[8], (CardView) bindings[3], (PlaceInfoBinding) bindings[5], (CardView) bindings[6], (View) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mContainer.setTag(null);
        this.mCard.setTag(null);
        this.mContent = (LinearLayout) bindings[1];
        this.mContent.setTag(null);
        this.mLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public PoiBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills 9 slots, the same size as sIncludes; slot 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, PoiBinding.sIncludes, PoiBinding.sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The nested binding is invalidated as well, so a full rebind here also redraws the
        // included layout.
        this.mPoiMarker.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The nested binding is checked outside this object's lock, and only after this binding
        // reports no pending work of its own.
        if (this.mPoiMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            super.mResult = (Result) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(66);
            super.requestRebind();
        } else if (52 == variableId) {
            super.mLabels = (Map) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(52);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mPoiMarker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only local field 0 is handled; any other id returns false, so no rebind is
                // requested for it.
                return this.onChangeResult(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeResult(final int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is recorded, but executeBindings never tests it on its own, so only 0x2 and 0x8
                // rebind the name.
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Result result = super.mResult;
        final Map<String, String> labels = super.mLabels;
        String name = null;
        if ((dirtyFlags & 0xAL) != 0x0L && result != null) {
            name =  result.name;
        }
        // Mask 0xC means labels or full rebind, and 0xA means result or full rebind. Trace:
        // setVariable(66, r) gives 0x2, so setPlace(r) and the name are applied but setWording is
        // skipped. If r is null, both the place and the label are set to null.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.mPoiMarker.setWording(labels);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.mPoiMarker.setPlace(result);
            BindingAdapters.setText(this.mLabel, name);
        }
        // Runs the nested binding's pending work now, so the values set just above reach its views
        // in this same pass.
        executeBindingsOn(this.mPoiMarker);
    }
}

/*
 * Binds a PdfGuideItem, held in the inherited vehicle field, to a row with two texts and a
 * clickable container. executeBindings writes the item's model into primaryText and its toKB()
 * result into secondaryText. On a full invalidation it also attaches a ClickHandler whose onClick
 * runs the item's exec function. setVariable accepts only variable id 66.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManualEnoticeBindingImpl extends VehicleInfoBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon has an id. Slots 0 to 2, the container and the two texts, are also read by
        // the constructor.
        sViewsWithIds.put(R.id.iv_manual_enotice_icon, 3);
    }

    private long mDirtyFlags = -1;
    /**
     * One listener is built per binding and reused. It carries callback id 1, which onClick
     * receives but does not use.
     */
    private final View.OnClickListener mCallback1;

    public ManualEnoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the container, the two texts and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ManualEnoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.primaryText.setTag(null);
        this.infoContainer.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass, which has bit 0x2 set,
        // has a listener to attach.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 66 changes nothing and returns false.
        if (66 == variableId) {
            this.vehicle = (PdfGuideItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setVariable arriving mid-pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        String vehicleModel = null;
        String vehicleSizeToKB = null;
        PdfGuideItem vehicle = this.vehicle;

        // Both texts follow a new item (0x1) or a full invalidation (0x2). For example,
        // setVariable with a null item leaves flags 0x1, so both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vehicle != null) {
                    // read vehicle.model and vehicle.toKB()
                    vehicleModel = vehicle.getModel();
                    vehicleSizeToKB = vehicle.toKB();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.primaryText, vehicleModel);
            BindingAdapters.setText(this.secondaryText, vehicleSizeToKB);
        }
        // The listener is attached only on a full invalidation, not on each new item, because it
        // reads the current item when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoContainer.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    /**
     * Reads the field at click time, so a click uses whichever item was set last, even if the
     * rebind for it has not run yet.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        PdfGuideItem vehicle = this.vehicle;

        // A null item or a null exec makes the click do nothing.
        if (vehicle != null) {
            Function0<Unit> exec = vehicle.getExec();
            if (exec != null) {
                exec.invoke();
            }
        }
    }
}

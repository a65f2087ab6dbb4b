/*
 * Binds a UrlGuideItem to a row whose model text and root layout are set here. setVariable accepts
 * variable id 66, stores the item and sets dirty bit 0x1. executeBindings shows the item's model
 * and, on a full invalidation, makes the root clickable with a shared ClickHandler. Each click
 * runs the current item's exec function if both the item and exec are non-null.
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

public final class ModelTextBindingImpl extends ManualEnoticeBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon alone has an id. Slots 0 and 1, the root layout and the model text, are read by
        // the constructor as well.
        sViewsWithIds.put(R.id.iv_manual_enotice_icon, 2);
    }

    private long mDirtyFlags = -1;
    /**
     * A single listener per binding, created with callback id 1. onClick accepts that id but does
     * not use it.
     */
    private final View.OnClickListener mCallback1;

    public ModelTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, model text and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModelTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.modelText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first pass finds a listener to attach to
        // rootLayout.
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
        // Ids other than 66 leave the item as it is and return false.
        if (66 == variableId) {
            this.item = (UrlGuideItem) variable;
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
            // Taking and zeroing the flags together means a later setVariable sets a new bit and
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        String itemModel = null;
        UrlGuideItem item = this.item;

        // The model is read when the item changes (0x1) or everything is stale (0x2). With a null
        // item the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.model
                    itemModel = item.getModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.modelText, itemModel);
        }
        // Only bit 0x2 attaches the listener, because the listener looks up the item itself at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    /**
     * Works on the item as it is at click time; a null item or null exec means the click has no
     * effect.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        UrlGuideItem item = this.item;

        if (item != null) {
            Function0<Unit> exec = item.getExec();
            if (exec != null) {
                exec.invoke();
            }
        }
    }
}

/*
 * Binds a toggle button layout to its checked flag. setChecked, or setVariable with id 64, stores
 * the flag, sets dirty bit 2 and requests a rebind, and executeBindings then shows the title when
 * checked and hides it otherwise. The OfferItem passed with id 75 is kept in the model field
 * without requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ToggleButtonBindingImpl extends ToggleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    private long mDirtyFlags;

    static {
        // The id table fills indices 2 to 4. The root and title at indices 0 and 1 are located by
        // binding tags, which is why only those two have their tags cleared below.
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.toggle_button_title, 3);
        sViewsWithIds.put(R.id.toggle_button_icon, 4);
    }

    public ToggleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3]);
        mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and mask 6 includes it, so the first pass applies the
            // default false flag and hides the title.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (64 == variableId) {
            // The value is unboxed, so a null Boolean for id 64 throws NullPointerException.
            setChecked((Boolean) variable);
        } else if (75 != variableId) {
            variableSet = false;
        } else {
            model = (OfferItem) variable;
        }
        return variableSet;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        if (localFieldID != 0) {
            return false;
        }
        return onChangeModel(fieldId);
    }

    private boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlags2 = dirtyFlags;
        boolean checkedAsBoolean = checked;
        int titleTextVISIBLEViewGONE = 0;
        // Mask 6 is bit 2 from setChecked plus bit 4 from invalidateAll. For example,
        // setChecked(false) sets bit 2 and the title gets visibility 8, View.GONE, while
        // setChecked(true) gives 0, View.VISIBLE.
        if ((dirtyFlags2 & 6) != 0) {
            if ((dirtyFlags2 & 6) != 0) {
                dirtyFlags2 |= checkedAsBoolean ? 16 : 8;
            }
            if (checkedAsBoolean) {
                titleTextVISIBLEViewGONE = 0;
            } else {
                titleTextVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags2 & 6) != 0) {
            titleText.setVisibility(titleTextVISIBLEViewGONE);
        }
    }
}

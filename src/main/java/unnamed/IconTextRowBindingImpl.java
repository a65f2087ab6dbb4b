/*
 * Concrete binding for the icon-and-text row. It finds views through mapBindings into a 6-slot
 * array, casts them into the superclass fields, and tags the root. Its dirty flag only tracks
 * whether a rebind is pending, since no view values are set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class IconTextRowBindingImpl extends IconTextRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is taken by the root. The five id-mapped views fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pbo_ko, 1);
        sViewsWithIds.put(2131363805, 2);
        sViewsWithIds.put(2131363804, 3);
        sViewsWithIds.put(2131363814, 4);
        sViewsWithIds.put(2131362034, 5);
    }
    private long mDirtyFlags = -1L;

    public IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. So subtitleText takes slot 3 and
        // titleText takes slot 2, the reverse of their slot order.
        super(bindingComponent, root, ((MyrRoundedButton) bindings[5])
                , ((ConstraintLayout) bindings[0])
                , ((AppCompatImageView) bindings[1])
                , ((TextView) bindings[3])
                , ((TextView) bindings[2])
                , ((TextView) bindings[4]));
        // Drops the layout tag from the root before the binding is stored on it.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object sender, int object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

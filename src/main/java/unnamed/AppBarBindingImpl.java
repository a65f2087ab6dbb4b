/*
 * Concrete binding for the app bar layout. The public constructor finds the views through
 * mapBindings, and the private one casts them into the base fields and then marks the binding
 * dirty. The layout has no variables and no expressions, so executeBindings only clears the dirty
 * flags and a rebind changes no view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBindingImpl extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, the container, is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.accenture.myrenault.R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
    }

    private long mDirtyFlags = -1;

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the container at 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; while it is set hasPendingBindings returns true, until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // Returns true for any variable id, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the breadcrumb layout, built like the plain app bar binding but with two
 * more views. mapBindings fills five slots, the private constructor casts them into the base
 * fields, and invalidateAll marks the binding dirty. There are no variables or expressions, so
 * executeBindings only resets the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.ui.IviBreadCrumb;
import com.google.android.material.appbar.AppBarLayout;

public final class BreadCrumbBindingImpl extends BreadCrumbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 come from these ids; slot 0, the container, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.accenture.myrenault.R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(com.accenture.myrenault.R.id.bread_crumb, 3);
        sViewsWithIds.put(com.accenture.myrenault.R.id.view2, 4);
    }

    private long mDirtyFlags = -1;

    public BreadCrumbBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the container, the app bar layout, the app bar, the breadcrumb and the view2
        // view that becomes the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BreadCrumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (IviBreadCrumb) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (View) bindings[4]
            );
        // Clears the root's layout tag so the binding can store its own tag there in setRootTag(root).
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag and the rebind request apply to a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the 0x1 flag from invalidateAll is still set; there are no child bindings
     * to check.
     */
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

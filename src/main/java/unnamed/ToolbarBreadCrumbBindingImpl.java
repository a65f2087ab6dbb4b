/*
 * Locates five views plus the root ConstraintLayout with mapBindings and hands them to
 * ToolbarBreadCrumbBinding; there are no variables to bind. Its one dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which has nothing
 * else to do.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.ui.IviBreadCrumb;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBreadCrumbBindingImpl extends ToolbarBreadCrumbBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public ToolbarBreadCrumbBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, and 1–5 come from the id table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private ToolbarBreadCrumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to fit the superclass parameters, and each cast must match the
        // view type at that slot.
        super(bindingComponent, root, (AppBarLayout)bindings[1], (IviBreadCrumb)bindings[3], (FrameLayout)bindings[5], (View)bindings[4], (Toolbar)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Two of the ids come from a library's R class rather than the app's. The slot values must
        // stay in step with the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bread_crumb, 3);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 4);
        sViewsWithIds.put(com.instabug.all.R.id.container, 5);
    }
}

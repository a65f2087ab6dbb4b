/*
 * Concrete binding for the activity_write_to_dealer layout. The public constructor scans the root
 * view into a three-slot array. The private constructor casts those slots to the toolbar, the
 * container and the root layout, clears lookup tags, and marks everything dirty. The binding has
 * no variables, so executeBindings only resets the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.help.R;

public final class ActivityWriteToDealerBinding extends ActivityBindingBase {

    // Included Bindings
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes in the bindings array. Slot 0 holds the root layout, which is
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.write_to_dealer_container, 2);
    }

    public ActivityWriteToDealerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWriteToDealerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The lookup tag is cleared once the slot is filled. setRootTag then stores this binding
        // on the root so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it stands for a full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int fieldCode, Object value) {
        switch(fieldCode) {
            default: {
                return  true;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldCode) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is no variable to push into views, so only the pending state is reset.
            mDirtyFlags = 0;
        }
    }

    // Dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final ConstraintLayout rootLayout;
}

/*
 * Turns the hasData flag into visibility for five views of the schedule layout. setHasData stores
 * the value, raises bit 1 and requests a rebind, while invalidateAll sets bit 2 to force a full
 * pass. executeBindings clears the bits under lock and, if either bit is set, shows the barrier,
 * both images, the title and the separator when there is data, and sets them to GONE otherwise.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChargeSchedulePhase2BindingImpl extends ChargeSchedulePhase2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 are found by view id rather than by tag: the progress bar, the
        // empty-schedule text, the list and the add button, none of which this binding changes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_data_processing, 6);
        sViewsWithIds.put(R.id.tv_empty_schedule, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.btn_add, 9);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ChargeSchedulePhase2BindingImpl(DataBindingComponent bindings, View root) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 5 the tagged views bound below, and 6 to
        // 9 the id-mapped ones.
        this(bindings, root, mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }

    private ChargeSchedulePhase2BindingImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        super(bindings, root, (Barrier) bindingObjects[4], (FloatingActionButton) bindingObjects[9], (ImageView) bindingObjects[1], (ImageView) bindingObjects[3], (ProgressBar) bindingObjects[6], (RecyclerView) bindingObjects[8], (TextView) bindingObjects[2], (TextView) bindingObjects[7], (View) bindingObjects[5]);
        // Only the tagged slots 0 to 5 have their tags cleared; the id-mapped views keep theirs.
        this.barrier.setTag(null);
        this.imageViewTop.setTag(null);
        this.imageViewBottom.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindingObjects[0];
        this.mRootLayout.setTag(null);
        this.textViewTitle.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, the only mask executeBindings tests, so the next pass
            // rewrites all five views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    // Variable id 83 is the has-data flag.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            // The cast unboxes a Boolean, so a null value for id 83 throws a NullPointerException.
            setHasData((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHasData(boolean hasData) {
        this.mHasData = hasData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasData = this.mHasData;
        int hasDataViewINVISIBLEViewVISIBLE = 0;
        if ((dirtyFlags & 3L) != 0L) {

            if ((dirtyFlags & 3L) != 0L) {
                if (hasData) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // GONE rather than INVISIBLE when there is no data, so the hidden views take no space.
            // Example: setHasData(false) gives flags 1, 1 & 3 is nonzero, and all five views
            // become GONE.
            hasDataViewINVISIBLEViewVISIBLE = hasData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {

            this.barrier.setVisibility(hasDataViewINVISIBLEViewVISIBLE);
            this.imageViewTop.setVisibility(hasDataViewINVISIBLEViewVISIBLE);
            this.imageViewBottom.setVisibility(hasDataViewINVISIBLEViewVISIBLE);
            this.textViewTitle.setVisibility(hasDataViewINVISIBLEViewVISIBLE);
            this.separatorView.setVisibility(hasDataViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mode) {
        return false;
    }
}

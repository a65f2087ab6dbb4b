/*
 * Binds the two boolean inputs of the card deletion layout to its views. Each setter stores its
 * value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings then
 * snapshots and clears the bits under the lock, and only touches views whose input bit or the
 * full-invalidate bit is set. The loading flag controls the progress bar's visibility and the
 * action button's enabled state. The show-description flag controls the warning text's visibility.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.R;

public final class CardDeleteBindingImpl extends CardDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent here; those views are located by their tags instead, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.image_info, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.bt_cancel, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0 is showDescription, bit 1 is loading and bit 2 is full invalidation. Starting at all
     * ones guarantees a pending bind.
     */
    private long mDirtyFlags = -1L;

    public CardDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0 and six child views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (com.pelderio.myrui.buttons.MyrRoundedButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is part of both masks used by executeBindings, 0x5 and 0x6, so a
                // full invalidation refreshes every bound view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids come from the BR class, and an unrecognized id returns false so the caller
        // knows nothing was set. A null value throws NullPointerException when unboxed to boolean.
        if (BR.showDescription == variableId) {
            setShowDescription((boolean) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowDescription(boolean ShowDescription) {
        // The field is written before the dirty bit is set, so executeBindings, which reads the
        // field after taking the bits, picks up this value.
        this.mShowDescription = ShowDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under the BR id; the view update itself waits for the
        // rebind.
        notifyPropertyChanged(BR.showDescription);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so a setter that runs during binding sets a fresh bit
        // and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDescription = this.mShowDescription;
        int showDescriptionViewVISIBLEGONE = 0;
        boolean loading = this.loading;
        int loadingViewVISIBLEGONE = 0;
        boolean loadingViewENABLEDDISABLED = false;

        // Mask 0x5 means showDescription changed or everything was invalidated. Example: after
        // invalidateAll the flags are 0x4, so both this block and the loading block run; after
        // only setLoading they are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(showDescription) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // True gives VISIBLE and false gives GONE, so a hidden warning text takes no
                // layout space.
                showDescriptionViewVISIBLEGONE = ((showDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: loading true gives a visible progress bar and a disabled action button;
                // false hides the bar and enables the button again.
                loadingViewVISIBLEGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                loadingViewENABLEDDISABLED = (loading) == false;
        }
        // View writes come after all values are computed, and each uses the same mask as its
        // computation, so views whose input did not change are not reset.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setEnabled(loadingViewENABLEDDISABLED);
            this.progressBar.setVisibility(loadingViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the warning text follows showDescription; the description text view has no
            // binding here.
            this.warningText.setVisibility(showDescriptionViewVISIBLEGONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): showDescription
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.GONE
        flag 4 (0x10L): android.view.View.VISIBLE
        flag 5 (0x20L): android.view.View.GONE
        flag 6 (0x40L): android.view.View.VISIBLE
    flag mapping end*/
}

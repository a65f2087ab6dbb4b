/*
 * Maps five booleans onto the visibility of the contract screen's views. Each setter stores its
 * flag, raises its own bit (1 contract, 2 button, 4 image, 8 loading, 0x10 error) and requests a
 * rebind, and invalidateAll raises 0x20. executeBindings takes and clears the bits under lock,
 * converts each flag to VISIBLE or GONE, and writes only the views whose mask matches. Loading is
 * combined with showButton before use, so the summary view depends on two flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.contractwarranty.component.ContractViewComponent;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class ContractWarrantyBindingImpl extends ContractWarrantyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the container layout (slot 9) is found by view id; slots 0 to 8 are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintlayout_parent, 9);
    }

    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public ContractWarrantyBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }

    private ContractWarrantyBindingImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // Slot 0 is the scroll view root, 1 and 2 the contract components, 3 and 4 the no-data
        // image and text, 5 the progress bar, 6 the contract image, 7 the title and 8 the button.
        super(bindings, root,
                (MyrRoundedButton) bindingObjects[8],
                (ConstraintLayout) bindingObjects[9],
                (ImageView) bindingObjects[6],
                (ImageView) bindingObjects[3],
                (ProgressBar) bindingObjects[5],
                (TextView) bindingObjects[7],
                (TextView) bindingObjects[4],
                (ContractViewComponent) bindingObjects[1],
                (ContractViewComponent) bindingObjects[2]);
        this.button.setTag(null);
        this.imageViewContract.setTag(null);
        // The two no-data views get a string resource as their tag instead of null; the other
        // views have their binding tags cleared.
        this.imageViewNoData.setTag(imageViewNoData.getResources().getString(R.string.contract_imageview_no_data));
        this.scrollView = (NestedScrollView) bindingObjects[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewNoData.setTag(textViewNoData.getResources().getString(R.string.contract_textview_no_data));
        this.contractSummary.setTag(null);
        this.contractDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24, 0x2a, 0x30),
            // so a full pass refreshes all views.
            mDirtyFlags = 0x20;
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

    // Variable ids: 23 show contract, 71 show button, 22 show image, 81 loaded, 76 show error.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each cast unboxes a Boolean, so a null value for a known id throws a
        // NullPointerException; unknown ids return false.
        boolean variableSet = true;
        if (23 == variableId) {
            setShowContract((boolean) variable);
        } else if (71 == variableId) {
            setShowButton((boolean) variable);
        } else if (22 == variableId) {
            setShowImage((boolean) variable);
        } else if (81 == variableId) {
            setShowLoading((boolean) variable);
        } else if (76 == variableId) {
            setShowError((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setShowContract(boolean showContract) {
        this.mShowContract = showContract;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setShowButton(boolean showButton) {
        this.mShowButton = showButton;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setShowImage(boolean showImage) {
        this.mShowImage = showImage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Stores into mLoaded; the view it drives, contractSummary, also depends on showButton.
     */
    @Override
    public final void setShowLoading(boolean loading) {
        this.mLoaded = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final void setShowError(boolean showError) {
        this.mShowError = showError;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a setter racing this pass is either
        // seen now or left marked dirty for the next one.
        boolean showContract = this.mShowContract;
        boolean showButton = this.mShowButton;
        boolean showImage = this.mShowImage;
        boolean loading = this.mLoaded;
        boolean showError = this.mShowError;
        int showErrorViewINVISIBLEViewVISIBLE1 = 0;
        int loadingViewVISIBLEViewGONE = 0;
        int showImageViewVISIBLEViewGONE = 0;
        int showContractViewGONEViewVISIBLE = 0;
        int showButtonViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x21L) != 0L) {

            if ((dirtyFlags & 0x21L) != 0L) {
                if (showContract) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // showContract drives only the progress bar: VISIBLE when true, GONE otherwise.
            showContractViewGONEViewVISIBLE = showContract ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0L) {

            if ((dirtyFlags & 0x22L) != 0L) {
                if (showButton) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                if (showButton) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            showButtonViewVISIBLEViewGONE = showButton ? View.VISIBLE : View.GONE;
            // Masks loading with showButton; this must run before the loading block below, which
            // reads the reduced value. Mask 0x2a covers both bits, so a change to either
            // recomputes it. Example: showButton false and loading true give loading false, so
            // contractSummary becomes GONE.
            loading = showButton ? loading : false;
        }
        if ((dirtyFlags & 0x24L) != 0L) {

            if ((dirtyFlags & 0x24L) != 0L) {
                if (showImage) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // showImage controls the button, the contract image and the title together.
            showImageViewVISIBLEViewGONE = showImage ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            if ((dirtyFlags & 0x30L) != 0L) {
                if (showError) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // showError shows or hides the no-data image and text as a pair.
            showErrorViewINVISIBLEViewVISIBLE1 = showError ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0L) {

            if ((dirtyFlags & 0x2aL) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            loadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0L) {

            this.button.setVisibility(showImageViewVISIBLEViewGONE);
            this.imageViewContract.setVisibility(showImageViewVISIBLEViewGONE);
            this.textViewTitle.setVisibility(showImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            this.imageViewNoData.setVisibility(showErrorViewINVISIBLEViewVISIBLE1);
            this.textViewNoData.setVisibility(showErrorViewINVISIBLEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x21L) != 0L) {

            this.progressBar.setVisibility(showContractViewGONEViewVISIBLE);
        }
        // A showImage or showError change alone skips this, since neither bit is in 0x2a.
        if ((dirtyFlags & 0x2aL) != 0L) {

            this.contractSummary.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Only a showButton change or a full pass updates contractDetails; a loading change (bit
        // 8) recomputes showButton's visibility above but does not write it.
        if ((dirtyFlags & 0x22L) != 0L) {

            this.contractDetails.setVisibility(showButtonViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mode) {
        return false;
    }
}

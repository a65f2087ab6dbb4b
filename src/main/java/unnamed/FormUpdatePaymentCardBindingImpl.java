/*
 * Binds the info and paymentCardUiModel variables onto the form view. Each setter stores its
 * value, sets its own dirty bit and requests a rebind; executeBindings later takes and clears the
 * bits under the lock and pushes only the changed values to the view through FormViewExtensionsKt.
 * Bit 0x4 stands for a full invalidation and makes both values apply.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView;

public final class FormUpdatePaymentCardBindingImpl extends FormUpdatePaymentCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, the only view is the root, which is the form view itself at index 0.
        sViewsWithIds = null;
    }

    // umbrella dirty flag
    private long mDirtyFlags = -1L;

    public FormUpdatePaymentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FormUpdatePaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FormUpdatePaymentCardView) bindings[0]
            );
        this.formView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-invalidate bit; it is in both masks in executeBindings,
                // so the first bind pushes both values even if neither setter was called.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false, so the caller learns the variable is not part of
        // this layout.
        if (BR.info == variableId) {
            setInfo((FormUpdatePaymentCardView.Info) variable);
        }
        else if (BR.paymentCardUiModel == variableId) {
            setPaymentCardUiModel((PaymentCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setInfo(FormUpdatePaymentCardView.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps bits set by earlier calls that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public final void setPaymentCardUiModel(PaymentCardUiModel PaymentCardUiModel) {
        this.mPaymentCardUiModel = PaymentCardUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentCardUiModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter racing with this call marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormUpdatePaymentCardView.Info info = mInfo;
        PaymentCardUiModel paymentCardUiModel = mPaymentCardUiModel;

        // 0x5 is info's bit 0x1 plus the invalidate bit 0x4; after only setInfo, dirtyFlags is
        // 0x1, so this branch runs and the next one, with mask 0x6, does not.
        if ((dirtyFlags & 0x5L) != 0) {
            FormViewExtensionsKt.setInfo(this.formView, info);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            FormViewExtensionsKt.setPaymentCardUiModel(this.formView, paymentCardUiModel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): paymentCardUiModel
        flag 2 (0x4L): null
    flag mapping end*/
}

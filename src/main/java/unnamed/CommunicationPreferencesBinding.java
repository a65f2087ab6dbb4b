/*
 * Binds a layout whose four optional sections are view stubs. It holds no variables of its own and
 * only forwards binding passes to whichever stubs have been inflated. The constructor maps the
 * inflated views into a nine-slot array, hands them to the superclass and marks every stub proxy
 * as contained by this binding. invalidateAll raises the single dirty bit and asks for a rebind.
 * executeBindings later clears the bits and runs each inflated stub's own bindings.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CommunicationPreferencesBinding extends unnamed.ViewSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight layout view ids to slots 1 to 8 of the bindings array. Slot 0 holds the root
     * layout, whose tag the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.accenture.myrenault.R.id.title, 1);
        sViewsWithIds.put(com.accenture.myrenault.R.id.stub_email, 2);
        sViewsWithIds.put(com.accenture.myrenault.R.id.stub_sms, 3);
        sViewsWithIds.put(com.accenture.myrenault.R.id.stub_mail, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.stub_phone, 5);
        sViewsWithIds.put(com.accenture.myrenault.R.id.textView_dialog_fragment_sign_up_global_communication_explanation, 6);
        sViewsWithIds.put(com.accenture.myrenault.R.id.btn_validate, 7);
        sViewsWithIds.put(com.accenture.myrenault.R.id.close, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public CommunicationPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommunicationPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four stubs are passed in the order email, mail, phone, sms rather than in slot
        // order. Each is wrapped in a ViewStubProxy so its binding can be reached after inflation.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (Button) bindings[7],
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[2]),
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[4]),
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[5]),
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[3]),
                (TextView) bindings[6],
                (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Marking each proxy as contained by this binding ties a stub that is inflated later to
        // this parent binding.
        this.firstItem.setContainingBinding(this);
        this.secondItem.setContainingBinding(this);
        this.thirdItem.setContainingBinding(this);
        this.fourthItem.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Takes no variables: any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated yet has no binding, so it is skipped rather than
        // dereferenced.
        if (firstItem.getBinding() != null) {
            executeBindingsOn(firstItem.getBinding());
        }
        if (secondItem.getBinding() != null) {
            executeBindingsOn(secondItem.getBinding());
        }
        if (thirdItem.getBinding() != null) {
            executeBindingsOn(thirdItem.getBinding());
        }
        if (fourthItem.getBinding() != null) {
            executeBindingsOn(fourthItem.getBinding());
        }
    }
}

/*
 * Concrete pairing binding with no variables. mapBindings fills five slots: slot 0 is the root
 * LinearLayout, and slots 1 to 4 come from the view ids registered in viewsWithIds. dirtyFlags
 * records whether a rebind is pending; executeBindings only resets it, because nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class PairingSuccessBinding extends PairingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.my_ivi_container, 1);
        viewsWithIds.put(R.id.pairing_toolbar, 2);
        viewsWithIds.put(R.id.pairing_ivi_connect_success_info, 3);
        viewsWithIds.put(R.id.pairing_ivi_success_cta, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts non-zero; invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * hasPendingBindings is true between the two.
     */
    private long dirtyFlags = -1L;

    public PairingSuccessBinding(DataBindingComponent bindingComponent, View swView) {
        this(bindingComponent, swView, mapBindings(bindingComponent, swView, 5, includes, viewsWithIds));
    }

    private PairingSuccessBinding(DataBindingComponent bindingComponent, View swView,
                                  Object[] bindings) {
        super(bindingComponent, swView, (TextView) bindings[3], (MyrRoundedButton) bindings[4],
                (LottieAnimationView) bindings[2], (Toolbar) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then ties the view to this binding.
        rootLayout.setTag(null);

        setRootTag(swView);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

}

/*
 * Concrete binding for the contact page. It resolves six views, five by resource id and the root
 * coordinator layout by its binding tag. It has no expressions, so a rebind only clears the dirty
 * flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

@SuppressWarnings("unchecked")
public final class ContentKontactUsPageBinding extends ContactUsPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_vehicle_urgence, 1);
        sViewsWithIds.put(R.id.help_opening_hours, 2);
        sViewsWithIds.put(R.id.help_renault_assistance_call, 3);
        sViewsWithIds.put(R.id.help_customers_service, 4);
        // The ids map to slots 1 through 5, which leaves slot 0 for the tagged root.
        sViewsWithIds.put(R.id.contact_us_swipper, 5);
    }

    private final CoordinatorLayout coordinatorLayout;

    private long mDirtyFlags = -1L;

    public ContentKontactUsPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentKontactUsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 5 is the scroll view, 4 the
        // customer-service text, 2 the opening-hours text, 3 the button and 1 the
        // help_vehicle_urgence text.
        super(bindingComponent, root, (DiscreteScrollView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (MyrRoundedButton) bindings[3], (AppCompatTextView) bindings[1]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes the first pass pending, although that pass has nothing to apply.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

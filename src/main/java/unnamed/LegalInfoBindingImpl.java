/*
 * Builds the legal-information binding by collecting nine views with mapBindings and passing them,
 * cast and reordered, to LegalInfoBinding. Its only variable is the activity. setVariable and
 * setActivity store it without marking anything dirty, since executeBindings reads no variable.
 * invalidateAll and executeBindings just set and clear the dirty value that hasPendingBindings
 * checks.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.profilesettings.LegalInfoActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class LegalInfoBindingImpl extends LegalInfoBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Keys are looked up by mapBindings and values are the slot numbers 1–8 that the private
		// constructor casts, so both must change together.
		sViewsWithIds = new SparseIntArray();
		LegalInfoBindingImpl.sViewsWithIds.put(R.id.app_bar_layout, 1);
		LegalInfoBindingImpl.sViewsWithIds.put(R.id.toolbar, 2);
		LegalInfoBindingImpl.sViewsWithIds.put(2131362985, 3);
		LegalInfoBindingImpl.sViewsWithIds.put(2131363797, 4);
		LegalInfoBindingImpl.sViewsWithIds.put(2131362983, 5);
		LegalInfoBindingImpl.sViewsWithIds.put(2131363764, 6);
		LegalInfoBindingImpl.sViewsWithIds.put(2131362984, 7);
		LegalInfoBindingImpl.sViewsWithIds.put(2131363782, 8);
	}

	private long dirtyFlags = -1;

    public LegalInfoBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: 0 for the root and 1–8 from the table above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, LegalInfoBindingImpl.includedLayouts, LegalInfoBindingImpl.sViewsWithIds));
    }

	private LegalInfoBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Slot 0 is the root ConstraintLayout itself, passed as rootLayout. The other slots are
		// reordered to fit the superclass parameter order.
		super(bindingComponent, root, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (Toolbar) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4]);
		rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, because executeBindings only clears it; it makes
            // hasPendingBindings report true until the next pass.
            dirtyFlags = 2;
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
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Returning false for any other id tells the caller this layout has no such variable.
        if (113 == variableId) {
            activity = (com.accenture.myrenault.features.profilesettings.LegalInfoActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

	@Override
    public final void setActivity(final com.accenture.myrenault.features.profilesettings.LegalInfoActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        return false;
    }
}

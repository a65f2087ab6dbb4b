/*
 * Binds a password-change screen whose form lives in an included layout; the two variables, konfig
 * and item, are not shown directly but forwarded to the include in executeBindings. Each setter
 * stores its value, ORs a bit into dirtyFlags under the lock, notifies listeners and requests a
 * rebind. executeBindings then snapshots and clears the bits and pushes only what changed. The
 * include is invalidated, queried for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.bradeza.configurator.central.model.configuration.Konfig;

public final class ModifyPasswordBindingImpl extends ModifyPasswordBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		// The include sits inside the view at slot 1 and its binding is stored at slot 2. Slot 0
		// is the root and slots 3–6 come from the id table.
		ModifyPasswordBindingImpl.includedLayouts.setIncludes(1, new String[]{"profile_edition_fields"}, new int[]{2}, new int[]{R.layout.profile_edition_fields});
		sViewsWithIds = new SparseIntArray();
		ModifyPasswordBindingImpl.sViewsWithIds.put(R.id.activity_modify_pwd, 3);
		ModifyPasswordBindingImpl.sViewsWithIds.put(R.id.toolbar_navigationupclose, 4);
		ModifyPasswordBindingImpl.sViewsWithIds.put(2131363651, 5);
		ModifyPasswordBindingImpl.sViewsWithIds.put(R.id.tv_record, 6);
	}

	private final CoordinatorLayout rootLayout2;
	private final LinearLayout contentLayout;
	private long dirtyFlags = -1;

    public ModifyPasswordBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, ModifyPasswordBindingImpl.includedLayouts, ModifyPasswordBindingImpl.sViewsWithIds));
    }

	private ModifyPasswordBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		super(bindingComponent, root, (LinearLayout) bindings[3], (CivilityFormBaseBinding) bindings[2],
				(AppCompatImageButton) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
		// Slots 0 and 1 stay private: the root CoordinatorLayout and the LinearLayout that holds
		// the include.
		rootLayout2 = (CoordinatorLayout) bindings[0];
		rootLayout2.setTag(null);
		contentLayout = (LinearLayout) bindings[1];
		contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in both masks tested by executeBindings (0xc and 0xa), so a full
            // invalidation pushes both konfig and item to the include.
            dirtyFlags = 8;
        }
        // The include is invalidated as well, so its own views are redrawn in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the include counts as pending here too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setKonfig((Konfig) variable);
        }
        else if (35 == variableId) {
            setItem((BoundPerson) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


	@Override
    public final void setKonfig(final Konfig Konfig) {
        this.konfig = Konfig;
        synchronized (this) {
            // Bit 0x4 falls only in mask 0xc, so a konfig change alone calls
            // includedLayout.setKonfig and skips setModel.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setItem(final BoundPerson Item) {
		// Registers item as local field 1, replacing any earlier registration, so changes it
		// reports arrive in onFieldChange with localFieldId 1.
		updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleHost) {
        super.setLifecycleOwner(lifecycleHost);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        includedLayout.setLifecycleOwner(lifecycleHost);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // Local field 0 goes to onChangeIncludedLayout and 1 to onChangeItem; any other id is
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItem(fieldId);
        }
        return onChangeIncludedLayout(fieldId);
    }

    private boolean onChangeIncludedLayout(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only fieldId 0 counts. Setting 0x2 makes the next pass call setModel again,
                // since 0x2 is in 0xa, and returning true makes the base class request that pass.
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next one instead of being lost.
            this.dirtyFlags = 0;
        }
        final Konfig Konfig = this.konfig;
        final BoundPerson Item = this.item;
        if ((dirtyFlags & 0xcL) != 0) {
            includedLayout.setKonfig(Konfig);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            includedLayout.setModel(Item);
        }
        // Runs the include's pending bindings now, after its variables were set, rather than
        // waiting for a separate pass.
        executeBindingsOn(includedLayout);
    }
}

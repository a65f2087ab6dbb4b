/*
 * Maps the 13 views of the spinner screen into EnvironmentSwitchBaseBinding and provides the
 * binding lifecycle for it. executeBindings only clears the dirty bits and sets no view values,
 * and onFieldChange never reports a change, so a rebind pass here just resets the pending state.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class EnvironmentSwitchBinding extends EnvironmentSwitchBaseBinding {

	/**
	 * Set to null in the static block, because this layout includes no other layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps ids for slots 1 to 12; slot 0 is the root itself.
	 */
	private static final SparseIntArray viewsWithIds;
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public EnvironmentSwitchBinding(DataBindingComponent bindingComponent, View root) {
		// Uses 13 slots: the root at 0 plus the 12 views listed in viewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
	}
	private EnvironmentSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order differs from the parameter order, for example alertText comes from slot
		// 11 and closeIcon from slot 1, matching the ids put in the static block.
		super(bindingComponent, root
			, (android.widget.TextView) bindings[11]
			, (android.widget.Spinner) bindings[8]
			, (android.widget.TextView) bindings[7]
			, (android.widget.Spinner) bindings[10]
			, (android.widget.TextView) bindings[9]
			, (android.widget.ImageView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.Button) bindings[12]
			, (android.widget.Spinner) bindings[6]
			, (android.widget.TextView) bindings[5]
			);
		// The root is kept as a private field here instead of being exposed through the base
		// class.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only bit used; any non-zero value makes hasPendingBindings return
				// true.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public final void executeBindings() {
		// Clearing the flags is what lets hasPendingBindings return false after a rebind pass.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The base constructor declared 0 local fields, so there is nothing to observe and every
		// change is reported as unhandled.
		return false;
	}

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.close_iv, 1);
		viewsWithIds.put(R.id.envTitleTV, 2);
		viewsWithIds.put(R.id.selectEnvTV, 3);
		viewsWithIds.put(R.id.constraintLayout, 4);
		viewsWithIds.put(R.id.wired_tv, 5);
		viewsWithIds.put(R.id.wired_sp, 6);
		viewsWithIds.put(R.id.benomade_tv, 7);
		viewsWithIds.put(R.id.benomade_sp, 8);
		viewsWithIds.put(R.id.bff_tv, 9);
		viewsWithIds.put(R.id.bff_sp, 10);
		viewsWithIds.put(R.id.alertTV, 11);
		viewsWithIds.put(R.id.validerBtn, 12);
	}
}

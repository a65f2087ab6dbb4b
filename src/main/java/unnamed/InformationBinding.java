/*
 * Binds a layout that includes a toolbar and two copies of one information-item layout, and gives
 * both items the same icon and arrow badge drawables on a full rebind. Each included binding
 * reports its changes through onFieldChange into its own bit of dirtyFlags (0x1, 0x2 or 0x4),
 * while invalidateAll sets 0x10 and invalidates all three. executeBindings takes a snapshot of the
 * flags and clears them under the lock. It sets the drawables only when 0x10 was set, then runs
 * the pending bindings of the toolbar, the second item and the first item, in that order.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class InformationBinding extends InformationBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1L;

	public InformationBinding(DataBindingComponent bindingComponent, View root) {
		// Uses five slots: 0 is the root, 1 the toolbar, 2 and 3 the two items, and 4 the icon
		// found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	private InformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// firstInfoItem comes from slot 3 and secondInfoItem from slot 2; swapping these casts
		// swaps which include each field drives.
		super(bindingComponent, root
			, (ToolbarBinding3) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ImageView) bindings[4]
			, (IconBindingBase) bindings[3]
			, (IconBindingBase) bindings[2]
			);
		// rootLayout is slot 0, the root view itself, exposed through the base class.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x10 is the full-rebind bit and the only bit that executeBindings tests. The
				// three child bindings are invalidated next so that they rebind as well.
				dirtyFlags = 0x10L;
		}
		toolbarLayout.invalidateAll();
		secondInfoItem.invalidateAll();
		firstInfoItem.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in any of the three included bindings counts as pending here, because
		// executeBindings runs all of them.
		if (toolbarLayout.hasPendingBindings()) {
			return true;
		}
		if (secondInfoItem.hasPendingBindings()) {
			return true;
		}
		if (firstInfoItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 82 is accepted; the cast throws ClassCastException for an object of another
		// type, and null passes the cast.
		if (82 == variableId) {
			setViewModel((unnamed.EngineStartViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

@Override
public final void setViewModel(@Nullable unnamed.EngineStartViewModel ViewModel) {
	this.viewModel = ViewModel;
}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarLayout.setLifecycleOwner(lifecycleOwner);
		secondInfoItem.setLifecycleOwner(lifecycleOwner);
		// All three included bindings get the same owner as this binding.
		firstInfoItem.setLifecycleOwner(lifecycleOwner);
	}

	// each included binding marks its own dirty bit
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeFirstInfoItem(fieldId);
			case 1 :
				return onChangeSecondInfoItem(fieldId);
			case 2 :
				return onChangeToolbarLayout(fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 is handled: it sets 0x1 for the first item. The two methods below follow the
	 * same pattern with 0x2 and 0x4.
	 */
	private boolean onChangeFirstInfoItem(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeSecondInfoItem(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeToolbarLayout(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the flags in one locked step, so a change that arrives during the bind
		// sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Only a full rebind sets the drawables. With flags of 0x2 alone, for example, this block
		// is skipped and only the children below run.
		if ((dirtyFlags & 0x10L) != 0) {
			this.firstInfoItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.icon_eguide));
			this.firstInfoItem.setBadgeDrawable(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_arrow_right));
			this.secondInfoItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.icon_eguide));
			this.secondInfoItem.setBadgeDrawable(getDrawableFromResource(getRoot(), com.pelderio.help.R.drawable.ic_arrow_right));
		}
		// Each child then executes its own pending bindings, including any set by the drawable
		// setters above.
		executeBindingsOn(toolbarLayout);
		executeBindingsOn(secondInfoItem);
		executeBindingsOn(firstInfoItem);
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes the toolbar into slot 1 and the same item layout twice, into
        // slots 2 and 3.
        includes.setIncludes(0, new String[] {"toolbar_fragment_activity", "engine_start_control_information_item", "engine_start_control_information_item"}, new int[] { 1, 2, 3 }, new int[] { R.layout.toolbar_fragment_activity, R.layout.engine_start_control_information_item, R.layout.engine_start_control_information_item });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.ivInformation, 4);
	}
}

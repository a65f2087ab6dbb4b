/*
 * Maps the six views of the layout, including the included contact layout's binding. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to that contact binding.
 * dirtyFlags is guarded by this object's lock: 0x2 means a full rebind and 0x1 a change reported
 * by the contact binding. executeBindings clears both bits and only runs the contact binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class FaqBinding extends FaqBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
	private final android.widget.LinearLayout contactContainer;
	private long dirtyFlags = -1L;

	public FaqBinding(DataBindingComponent bindingComponent, View root) {
		// Uses six slots: 0 is the root, 1 the contact container, 2 the included contact binding,
		// and 3 to 5 are views found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}
	private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (ContactLayoutBinding) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (androidx.core.widget.NestedScrollView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		// The contact container is kept privately and has its tag reset like the root.
		this.contactContainer = (android.widget.LinearLayout) bindings[1];
		this.contactContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigned, not ORed, so 0x2 replaces any pending 0x1. The contact binding is
				// invalidated next so that it rebinds too.
				dirtyFlags = 0x2L;
		}
		contactLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the contact binding counts as pending here, because executeBindings runs
		// it.
		if (contactLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner to the included contact binding so that both observe with one
		// lifecycle.
		contactLayout.setLifecycleOwner(lifecycleOwner);
	}

	// field 0 is the included contact layout
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeContact(fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets 0x1 and reports the change; any other id returns false.
	 */
	private boolean onChangeContact(int fieldId) {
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

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// The bits are cleared without being read, since this binding sets no view values
			// itself.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(contactLayout);
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the LinearLayout contact container, includes contact_layout, whose binding is
        // placed in slot 2.
        includes.setIncludes(1, new String[] {"contact_layout"}, new int[] { 2 }, new int[] { R.layout.contact_layout });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.faq_nested_scroll, 3);
		viewsWithIds.put(R.id.faq_top_image, 4);
		viewsWithIds.put(R.id.fag_items_list, 5);
	}
}

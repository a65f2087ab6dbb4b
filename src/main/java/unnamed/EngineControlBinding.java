/*
 * Connects the views of an inflated layout to the fields of ChargeDashboardBinding and keeps the
 * included header bar's binding in step with this one. The constructor maps 19 view slots, passes
 * them to the superclass, tags the root and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle their own state and then
 * forward to headerBar. dirtyFlags is guarded by this object's monitor: invalidateAll and
 * onFieldChange write it, and executeBindings clears it. executeBindings sets no view values of
 * its own and only runs the header's pending bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class EngineControlBinding extends ChargeDashboardBinding {

	/**
	 * Built in the static block; it records that slot 1 hosts an included layout whose binding
	 * fills slot 2.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps view resource ids to binding slots 3 to 18, for views that mapBindings locates by id.
	 */
	private static final SparseIntArray viewsWithIds;
	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
	 */
	private long dirtyFlags = -1L;

	public EngineControlBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 19-slot array (indexes 0 to 18) from the root using the two static
		// tables, and the private constructor casts each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
	}
	private EngineControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (ConstraintAppBarBinding) bindings[2]
			, (androidx.constraintlayout.widget.Group) bindings[16]
			, (androidx.constraintlayout.widget.Group) bindings[15]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[18]
			, (com.airbnb.lottie.LottieAnimationView) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ProgressBar) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[7]
			);
		// Resets the tags on the two tracked layouts; setRootTag then associates this binding with
		// the root view.
		this.containerLayout.setTag(null);
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Marks the whole layout dirty so that the first pass does a full bind.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigned rather than ORed, because 0x4 stands for a full rebind. A pending 0x1
				// header bit is dropped here, and the header is invalidated on its own just below.
				dirtyFlags = 0x4L;
		}
		headerBar.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header bar counts as pending here, since executeBindings runs it.
		if (headerBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 82 is accepted. The value is cast to EngineStartViewModel, so an object of
		// another type throws ClassCastException; null passes the cast.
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
	this.mViewModel = ViewModel;
}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included header bar gets the same owner, so its bindings observe with the same
		// lifecycle as this one.
		headerBar.setLifecycleOwner(lifecycleOwner);
	}

	// field 0 is the included header bar
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeHeaderBar(fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets bit 0x1 and returns true, which tells the caller that a rebind is
	 * needed. Any other field id returns false.
	 */
	private boolean onChangeHeaderBar(int fieldId) {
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
			// The bits are cleared without being read; the only remaining work is the header bar's
			// own pending bindings.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(headerBar);
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(19);
        // Layout slot 1 (contentLayout) hosts the toolbar layout, whose binding lands in slot 2
        // and becomes headerBar.
        includes.setIncludes(1, new String[] {"toolbar_fragment_activity_engine_control"}, new int[] { 2 }, new int[] { com.accenture.myrenault.R.layout.toolbar_fragment_activity_engine_control });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.instabug.all.R.id.progressBar, 3);
		viewsWithIds.put(2131362924, 4);
		viewsWithIds.put(com.accenture.myrenault.R.id.ivTimerWhiteRound, 5);
		viewsWithIds.put(2131363696, 6);
		viewsWithIds.put(com.accenture.myrenault.R.id.txtEngineStart, 7);
		viewsWithIds.put(com.accenture.myrenault.R.id.icCar, 8);
		viewsWithIds.put(2131362594, 9);
		viewsWithIds.put(2131363707, 10);
		viewsWithIds.put(2131363704, 11);
		viewsWithIds.put(2131363738, 12);
		viewsWithIds.put(2131363722, 13);
		viewsWithIds.put(2131363706, 14);
		viewsWithIds.put(com.accenture.myrenault.R.id.gOut, 15);
		viewsWithIds.put(com.accenture.myrenault.R.id.gIn, 16);
		viewsWithIds.put(2131363705, 17);
		viewsWithIds.put(com.accenture.myrenault.R.id.ivInformationIcon, 18);
	}
}

/*
 * Data binding class for a layout whose two views are an AppBarLayout and a Toolbar; it has no
 * variables, so binding only clears dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelderio.kamereonui.R;

public final class ToolbarBinding2 extends ToolbarFragmentActivityBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// views
		sViewsWithIds = new SparseIntArray();
		// The toolbar is found by its id and stored in slot 1 of the array mapBindings fills; slot
		// 0 holds the app bar.
		sViewsWithIds.put(R.id.fragment_toolbar, 1);
	}

	private final AppBarLayout appBar;
	private long mDirtyFlags = -1L;

	public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Toolbar) bindings[1]);
		this.appBar = (AppBarLayout) bindings[0];
		// Clears the tag the app bar carried so mapBindings could find it, then ties this binding
		// to the root view.
		this.appBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the single dirty bit and requests a rebind; hasPendingBindings stays true until
			// executeBindings resets the flags to 0.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}

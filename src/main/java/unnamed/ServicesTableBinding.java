/*
 * Binds a layout holding a year-period spinner and a services RecyclerView and exposes both
 * through the base class. It observes no fields and pushes nothing to its views, so its single
 * dirty bit only records whether executeBindings has run since construction or the last
 * invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

public final class ServicesTableBinding extends ServicesTableBindingBase {

	/**
	 * There are no included layouts, so mapBindings finds only the tagged root and the two views
	 * listed in sViewsWithIds.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public ServicesTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// The array has three slots: 0 is the tagged root, and 1 and 2 come from the id map filled
		// in the static block.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private ServicesTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatSpinner) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		// mapBindings located this view through its tag; clearing the tag leaves the view untagged
		// once it has been mapped.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag used; it is assigned rather than OR-ed in, and
			// executeBindings clears it again.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to push to the views; clearing the flag is what makes
			// hasPendingBindings return false afterwards.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.spinner_year_period, 1);
		sViewsWithIds.put(R.id.rv_services_table_static_maintenance, 2);
	}
}

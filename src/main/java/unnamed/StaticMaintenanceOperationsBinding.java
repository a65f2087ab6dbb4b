/*
 * Binds the operations content section: the heading text comes from the bound maintenance through
 * getOperationsHeading, while the RecyclerView is only located and exposed, not filled here. Bit 1
 * marks a new maintenance and bit 2 a full rebind. executeBindings copies and clears both under
 * the lock and acts on either one. The class has no child bindings and observes no fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

public final class StaticMaintenanceOperationsBinding extends OperationsSectionBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public StaticMaintenanceOperationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// Three slots: 0 is the root layout, 1 the tagged heading view, and 2 the RecyclerView
		// taken from the id map.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private StaticMaintenanceOperationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
		this.operationsHeadingView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 is the full-rebind bit; together with setMaintenance's bit 1 it makes up the
			// mask 3 tested in executeBindings.
			this.dirtyFlags = 2L;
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
		if (59 == variableId) {
			// Only id 59 is accepted; a value of the wrong type throws ClassCastException.
			setMaintenance((StaticMaintenance) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setMaintenance(StaticMaintenance Maintenance) {
		this.maintenance = Maintenance;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		StaticMaintenance maintenance = this.maintenance;
		String OperationsHeading = null;
		// Mask 3 fires on either bit; with a null maintenance the heading stays null, and null is
		// passed to BindingTextAdapter.setText.
		if ((dirtyFlags & 3) != 0L && maintenance != null) {
			OperationsHeading = maintenance.getOperationsHeading();
		}
		if ((dirtyFlags & 3) != 0L) {
			BindingTextAdapter.setText(this.operationsHeadingView, OperationsHeading);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_operation_static_maintenance, 2);
	}
}

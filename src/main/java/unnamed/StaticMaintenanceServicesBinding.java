/*
 * Binds the services content section: three texts from the bound maintenance (service copy,
 * maintenances heading and note), plus the included services table, whose root is shown only while
 * a maintenance is set. Bit 1 marks a table change, bit 2 a new maintenance and bit 4 a full
 * rebind. executeBindings acts on mask 6 and always ends by executing the table binding. The
 * lifecycle owner and invalidation are passed down to the table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

public final class StaticMaintenanceServicesBinding extends StaticMaintenanceServicesBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	public StaticMaintenanceServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// Five slots: 0 is the root, 1 to 3 are the tagged TextViews, and 4 is the included
		// services table.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}

	private StaticMaintenanceServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is the service copy, 2 the maintenances heading and 3 the note, matching the base
		// constructor's parameter order.
		super(bindingComponent, root, (ServicesTableBindingBase) bindings[4], (TextView) bindings[1],
				(TextView) bindings[2], (TextView) bindings[3]);
		this.serviceCopyView.setTag(null);
		this.maintenancesHeadingView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noteView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 4 is the full-rebind bit and replaces any earlier bits; the table is invalidated
			// too, so its own flag is set.
			this.dirtyFlags = 4L;
		}
		this.servicesTable.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// The table is checked after the own flags, outside the lock.
		if (this.servicesTable.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (59 == variableId) {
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
			// Bit 2 is in mask 6, so a new maintenance re-sets all three texts and the table's
			// visibility.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.servicesTable.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The table is the only observed field, at local id 0; any other id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeServicesTable(fieldId);
		}
		return false;
	}

	private boolean onChangeServicesTable(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 1 is not in mask 6; it only keeps hasPendingBindings true until the next
				// pass, which executes the table anyway.
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		long prevModified;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		StaticMaintenance maintenance = this.maintenance;
		String maintenancesHeading = null;
		int maintenanceNullableServices = 0;
		int maintenanceNullable = 0;
		String noteString = null;
		String serviceCopy = null;
		// 6 is 2|4, so this runs on a new maintenance or a full rebind, never for a table change
		// alone.
		if ((dirtyFlags & 6) != 0) {
			if (maintenance != null) {
				noteString = maintenance.getNoteString();
				serviceCopy = maintenance.getServiceCopy();
				maintenancesHeading = maintenance.getMaintenancesHeading();
			}
			// Example: a null maintenance gives maintenanceNullable 1 and visibility 8
			// (View.GONE); any non-null maintenance gives 0 (View.VISIBLE).
			maintenanceNullable = (maintenance == null ? 1 : 0);
			if ((dirtyFlags & 6) != 0) {
				if (maintenanceNullable != 0) {
					prevModified = dirtyFlags | 16L;
					dirtyFlags = prevModified;
				} else {
					prevModified = dirtyFlags | 8L;
					dirtyFlags = prevModified;
				}
			}
			// The services table is hidden while no maintenance is set
			maintenanceNullableServices = (maintenanceNullable != 0 ? 8 : 0);
		}
		if ((dirtyFlags & 6) != 0) {
			((ViewDataBinding) this.servicesTable).getRoot().setVisibility(maintenanceNullableServices);
			BindingTextAdapter.setText(this.serviceCopyView, serviceCopy);
			BindingTextAdapter.setText(this.maintenancesHeadingView, maintenancesHeading);
			BindingTextAdapter.setText(this.noteView, noteString);
		}
		// Runs after the parent has set the table root's visibility, so the table binds in its
		// final shown or hidden state.
		executeBindingsOn(this.servicesTable);
	}

	static {
		// The single include sits directly under the root in slot 0 and takes slot 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[]{"content_services_table_layout"}, new int[]{4},
				new int[]{R.layout.content_services_table_layout});
		sViewsWithIds = null;
	}
}

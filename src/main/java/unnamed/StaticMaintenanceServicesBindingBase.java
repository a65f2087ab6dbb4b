/*
 * Abstract base for the services section that keeps the three TextViews, the protected maintenance
 * field and the included services table. ViewDataBinding is told to expect one local field, the
 * table, which the subclass's onFieldChange handles at id 0. setMaintenance is abstract so that
 * the subclass can set its dirty bit and request a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

/**
 * Holds the services section views plus the nested services table binding, which is registered as
 * a child via setContainedBinding().
 */
public abstract class StaticMaintenanceServicesBindingBase extends ViewDataBinding {

	public final ServicesTableBindingBase servicesTable;
	/**
	 * Null until setMaintenance runs; while it is null the subclass gives the table root
	 * visibility 8.
	 */
	protected StaticMaintenance maintenance;
	public final TextView noteView;
	public final TextView serviceCopyView;
	public final TextView maintenancesHeadingView;

	protected StaticMaintenanceServicesBindingBase(Object localFieldId, View fieldId, ServicesTableBindingBase servicesTable,
	                                               TextView serviceCopyView, TextView maintenancesHeadingView, TextView noteView) {
		super(localFieldId, fieldId, 1);
		this.servicesTable = servicesTable;
		setContainedBinding(this.servicesTable);
		this.noteView = noteView;
		this.serviceCopyView = serviceCopyView;
		this.maintenancesHeadingView = maintenancesHeadingView;
	}

	public abstract void setMaintenance(StaticMaintenance maintenance);
}

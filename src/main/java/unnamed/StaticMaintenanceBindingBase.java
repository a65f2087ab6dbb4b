package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceItem;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

import java.util.Map;

/**
 * Root binding for the static maintenance screen: three section buttons, three content sections,
 * and a disclaimer.
 */
public abstract class StaticMaintenanceBindingBase extends ViewDataBinding {

	public final ButtonSectionBinding fluidsButtonSection;
	protected StaticMaintenance maintenance;
	protected StaticMaintenanceItem maintenanceItem;
	public final OperationsSectionBinding operationsSection;
	protected Map<String, String> wordingMap;
	public final ButtonSectionBinding operationsButtonSection;
	public final FluidsSectionBinding fluidsSection;
	public final TextView disclaimerView;
	public final NestedScrollView scrollView;
	public final StaticMaintenanceServicesBindingBase servicesSection;
	public final ButtonSectionBinding servicesButtonSection;

	protected StaticMaintenanceBindingBase(Object localFieldId, View fieldId, ButtonSectionBinding fluidsButtonSection, ButtonSectionBinding operationsButtonSection, ButtonSectionBinding servicesButtonSection,
	                                    FluidsSectionBinding fluidsSection, OperationsSectionBinding operationsSection, StaticMaintenanceServicesBindingBase servicesSection, TextView disclaimerView,
	                                    NestedScrollView scrollView) {
		// Six local field slots, one for each included child binding, in the order used by e().
		super(localFieldId, fieldId, 6);
		this.fluidsButtonSection = fluidsButtonSection;
		// Each child is registered via b() so its changes reach this parent.
		b(this.fluidsButtonSection);
		this.operationsButtonSection = operationsButtonSection;
		b(this.operationsButtonSection);
		this.servicesButtonSection = servicesButtonSection;
		b(this.servicesButtonSection);
		this.fluidsSection = fluidsSection;
		b(this.fluidsSection);
		this.operationsSection = operationsSection;
		b(this.operationsSection);
		this.servicesSection = servicesSection;
		b(this.servicesSection);
		this.disclaimerView = disclaimerView;
		this.scrollView = scrollView;
	}

	/**
	 * The selected item decides which one of the three sections is visible.
	 */
	public abstract void setMaintenanceItem(StaticMaintenanceItem maintenanceItem);

	public abstract void setWordingMap(Map<String, String> wordingMap);

	public abstract void setMaintenance(StaticMaintenance maintenance);
}

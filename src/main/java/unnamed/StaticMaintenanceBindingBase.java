/*
 * Abstract base that owns the six included child bindings, the disclaimer view and the scroll
 * view, and keeps the three bound inputs in protected fields. It tells ViewDataBinding to expect 6
 * local fields, which matches the six child ids handled by the subclass's onFieldChange. The
 * setters are abstract so that the subclass can set its dirty bits and request a rebind, while the
 * getters read the fields back and return null until the setters have been called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceItem;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

import java.util.Map;

public abstract class StaticMaintenanceBindingBase extends ViewDataBinding {

	public final ButtonSectionBinding fluidsButtonSection;
	/**
	 * Written by the subclass setters and read at the next executeBindings; null until first set.
	 */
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
		// The first two arguments are the binding component and the root view that the subclass
		// received, forwarded unchanged to ViewDataBinding.
		super(localFieldId, fieldId, 6);
		this.fluidsButtonSection = fluidsButtonSection;
		// Each child is registered via setContainedBinding() so its changes reach this parent.
		setContainedBinding(this.fluidsButtonSection);
		this.operationsButtonSection = operationsButtonSection;
		setContainedBinding(this.operationsButtonSection);
		this.servicesButtonSection = servicesButtonSection;
		setContainedBinding(this.servicesButtonSection);
		this.fluidsSection = fluidsSection;
		setContainedBinding(this.fluidsSection);
		this.operationsSection = operationsSection;
		setContainedBinding(this.operationsSection);
		this.servicesSection = servicesSection;
		setContainedBinding(this.servicesSection);
		this.disclaimerView = disclaimerView;
		this.scrollView = scrollView;
	}

	public abstract void setMaintenanceItem(StaticMaintenanceItem maintenanceItem);

	public abstract void setWordingMap(Map<String, String> wordingMap);

	public abstract void setMaintenance(StaticMaintenance maintenance);

	public StaticMaintenanceItem getMaintenanceItem() {
		return maintenanceItem;
	}

	public Map<String, String> getWordingMap() {
		return wordingMap;
	}

	public StaticMaintenance getMaintenance() {
		return maintenance;
	}
}

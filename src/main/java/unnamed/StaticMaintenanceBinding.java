/*
 * Binds a scrolling screen made of three parts (fluids, operations, services), each an included
 * button-section binding followed by a content-section binding, plus a disclaimer text. Three
 * inputs drive it: a wording map, a maintenance and a selected item. Each arrives through its
 * setter or setVariable, ORs its own bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings takes and clears the bits, then pushes headings to the buttons, the
 * expanded state and visibility from the selected item, and the maintenance to each content
 * section and the disclaimer. It finally executes the six child bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceItem;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

import java.util.Map;

public final class StaticMaintenanceBinding extends StaticMaintenanceBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout contentContainer;
	private final LinearLayout buttonContainer;
	/**
	 * Starts with every bit set; the constructor's final invalidateAll replaces this with 512.
	 */
	private long dirtyFlags = -1L;

	public StaticMaintenanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// Ten slots: 0 is the scroll view, 1 to 3 are tagged views, and 4 to 9 are the included
		// layouts declared in the static block.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
	}

	private StaticMaintenanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each included pair is ordered button then content, so slots 4/5 are services, 6/7
		// operations and 8/9 fluids; the arguments are picked out of order to fit the base
		// constructor's fluids, operations, services order.
		super(bindingComponent, root, (ButtonSectionBinding) bindings[8], (ButtonSectionBinding) bindings[6],
				(ButtonSectionBinding) bindings[4], (FluidsSectionBinding) bindings[9],
				(OperationsSectionBinding) bindings[7], (StaticMaintenanceServicesBindingBase) bindings[5],
				(TextView) bindings[3], (NestedScrollView) bindings[0]);
		this.disclaimerView.setTag(null);
		this.contentContainer = (LinearLayout) bindings[1];
		this.contentContainer.setTag(null);
		this.buttonContainer = (LinearLayout) bindings[2];
		this.buttonContainer.setTag(null);
		this.scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 512 is the full-rebind bit and belongs to all three masks tested in executeBindings
			// (640, 576 and 768), so every block runs. It replaces any earlier bits rather than
			// adding to them.
			this.dirtyFlags = 512L;
		}
		// Each child is invalidated as well, so its own bindings are redone on the next pass and
		// not just this parent's.
		this.servicesButtonSection.invalidateAll();
		this.servicesSection.invalidateAll();
		this.operationsButtonSection.invalidateAll();
		this.operationsSection.invalidateAll();
		this.fluidsButtonSection.invalidateAll();
		this.fluidsSection.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		// The own flags are read under the lock; the children are queried afterwards, outside it,
		// and the first pending one short-circuits the rest.
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.servicesButtonSection.hasPendingBindings()) {
			return true;
		}
		if (this.servicesSection.hasPendingBindings()) {
			return true;
		}
		if (this.operationsButtonSection.hasPendingBindings()) {
			return true;
		}
		if (this.operationsSection.hasPendingBindings()) {
			return true;
		}
		if (this.fluidsButtonSection.hasPendingBindings()) {
			return true;
		}
		if (this.fluidsSection.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Ids 90, 59 and 108 route to the three setters; any other id leaves the state untouched
		// and returns false. The cast throws ClassCastException if the value has the wrong type.
		if (90 == variableId) {
			setWordingMap((Map<String, String>) value);
		} else if (59 == variableId) {
			setMaintenance((StaticMaintenance) value);
		} else if (108 == variableId) {
			setMaintenanceItem((StaticMaintenanceItem) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setWordingMap(Map<String, String> wordingMap) {
		// The field is written first, so the rebind requested below reads the new map. Bit 64
		// falls in mask 576, which re-applies the three button headings.
		this.wordingMap = wordingMap;
		synchronized (this) {
			dirtyFlags |= 64L;
		}
		notifyPropertyChanged(90);
		super.requestRebind();
	}

	@Override
	public final void setMaintenance(StaticMaintenance Maintenance) {
		this.maintenance = Maintenance;
		synchronized (this) {
			// Bit 128 is in mask 640, so a new maintenance is pushed to all three content sections
			// and the disclaimer is read again.
			dirtyFlags |= 128L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public final void setMaintenanceItem(StaticMaintenanceItem MaintenanceItem) {
		this.maintenanceItem = MaintenanceItem;
		synchronized (this) {
			// Bit 256 is in mask 768 only, so changing the selection re-evaluates expansion and
			// visibility without touching the headings or the maintenance.
			dirtyFlags |= 256L;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Every child receives the same owner, so the included bindings share this binding's
		// lifecycle.
		this.servicesButtonSection.setLifecycleOwner(lifecycleOwner);
		this.servicesSection.setLifecycleOwner(lifecycleOwner);
		this.operationsButtonSection.setLifecycleOwner(lifecycleOwner);
		this.operationsSection.setLifecycleOwner(lifecycleOwner);
		this.fluidsButtonSection.setLifecycleOwner(lifecycleOwner);
		this.fluidsSection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field ids 0 to 5 map to the six children in the order fluids button, operations
		// button, services button, fluids section, operations section, services section; any other
		// id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeFluidsButton(fieldId);
			case 1:
				return onChangeOperationsButton(fieldId);
			case 2:
				return onChangeServicesButton(fieldId);
			case 3:
				return onChangeFluidsSection(fieldId);
			case 4:
				return onChangeOperationsSection(fieldId);
			case 5:
				return onChangeServicesSection(fieldId);
		}
		return false;
	}

	private boolean onChangeFluidsButton(int fieldId) {
		// Only fieldId 0 is acted on; bit 1 marks the parent dirty, and returning true tells the
		// data binding runtime the change needs a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeOperationsButton(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeServicesButton(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFluidsSection(int fieldId) {
		// No mask in executeBindings tests bits 1 to 32 set by these handlers; they keep
		// hasPendingBindings true until the next pass, which executes the children anyway.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeOperationsSection(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeServicesSection(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		boolean maintenanceFluids;
		boolean maintenanceOperations;
		boolean maintenanceServices;
		int maintenanceOperationsSections;
		int maintenanceFluidsSections;
		int maintenanceServicesSections;
		// The flags are copied and cleared in one locked step, so a setter that runs during this
		// pass sets bits for the next pass instead of having them wiped.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Flag 64: wording map, 128: maintenance, 256: selected item, 512: full rebind
		Map<String, String> wordingMap = this.wordingMap;
		StaticMaintenance maintenance = this.maintenance;
		String disclaimer = null;
		String fluidsHeading = null;
		String servicesHeading = null;
		String operationsHeading = null;
		StaticMaintenanceItem maintenanceItem = this.maintenanceItem;
		// 640 is 128|512, so this runs on a new maintenance or a full rebind; a null maintenance
		// leaves the disclaimer null, and that null is still pushed below.
		if ((dirtyFlags & 640) != 0 && maintenance != null) {
			disclaimer = maintenance.getDisclaimer();
		}
		// 576 is 64|512; with a null map the three headings stay null, and the button texts are
		// set to null.
		if ((dirtyFlags & 576) != 0 && wordingMap != null) {
			operationsHeading = wordingMap.get("static_maintenance_operations");
			servicesHeading = wordingMap.get("static_maintenance_maintenance");
			fluidsHeading = wordingMap.get("static_maintenance_fluids");
		}
		// 768 is 256|512. equals on each constant is false for a null item, so with no selection
		// all three buttons collapse and all three content sections get visibility 8.
		if ((dirtyFlags & 768) != 0) {
			maintenanceOperations = StaticMaintenanceItem.OPERATIONS.equals(maintenanceItem);
			maintenanceFluids = StaticMaintenanceItem.FLUIDS.equals(maintenanceItem);
			maintenanceServices = StaticMaintenanceItem.SERVICES.equals(maintenanceItem);
			if ((dirtyFlags & 768) != 0) {
				if (maintenanceOperations) {
					dirtyFlags |= 8192;
				} else {
					dirtyFlags |= 4096;
				}
			}
			if ((dirtyFlags & 768) != 0) {
				if (maintenanceFluids) {
					dirtyFlags |= 32768;
				} else {
					dirtyFlags |= 16384;
				}
			}
			if ((dirtyFlags & 768) != 0) {
				if (maintenanceServices) {
					dirtyFlags |= 2048;
				} else {
					dirtyFlags |= 1024;
				}
			}
			// 0 is View.VISIBLE and 8 is View.GONE, so only the selected item's section is shown.
			// For example, FLUIDS gives fluids 0, operations 8 and services 8.
			maintenanceOperationsSections = (maintenanceOperations ? 0 : 8);
			maintenanceFluidsSections = (maintenanceFluids ? 0 : 8);
			maintenanceServicesSections = (maintenanceServices ? 0 : 8);
		} else {
			// These defaults are never applied, because the visibility block below tests the same
			// 768 mask.
			maintenanceServices = false;
			maintenanceFluids = false;
			maintenanceOperations = false;
			maintenanceOperationsSections = 0;
			maintenanceFluidsSections = 0;
			maintenanceServicesSections = 0;
		}
		// Trace for setMaintenanceItem(FLUIDS) alone: the flags equal 256, which pass only the 768
		// test, so expansion and visibility change while the headings, maintenance and disclaimer
		// keep their old values.
		if ((dirtyFlags & 576) != 0) {
			this.fluidsButtonSection.setText(fluidsHeading);
			this.operationsButtonSection.setText(operationsHeading);
			this.servicesButtonSection.setText(servicesHeading);
		}
		if ((dirtyFlags & 768) != 0) {
			this.fluidsButtonSection.setExpanded(Boolean.valueOf(maintenanceFluids));
			this.operationsButtonSection.setExpanded(Boolean.valueOf(maintenanceOperations));
			this.servicesButtonSection.setExpanded(Boolean.valueOf(maintenanceServices));
			((ViewDataBinding) this.fluidsSection).getRoot().setVisibility(maintenanceFluidsSections);
			((ViewDataBinding) this.operationsSection).getRoot().setVisibility(maintenanceOperationsSections);
			((ViewDataBinding) this.servicesSection).getRoot().setVisibility(maintenanceServicesSections);
		}
		// The fluids section takes the maintenance through setStaticMaintenance, while the other
		// two use setMaintenance.
		if ((dirtyFlags & 640) != 0) {
			this.fluidsSection.setStaticMaintenance(maintenance);
			this.operationsSection.setMaintenance(maintenance);
			this.servicesSection.setMaintenance(maintenance);
			BindingTextAdapter.setText(this.disclaimerView, disclaimer);
		}
		// Children run after the parent has pushed its values, so they bind with the maintenance,
		// texts and visibility just set.
		executeBindingsOn(this.servicesButtonSection);
		executeBindingsOn(this.servicesSection);
		executeBindingsOn(this.operationsButtonSection);
		executeBindingsOn(this.operationsSection);
		executeBindingsOn(this.fluidsButtonSection);
		executeBindingsOn(this.fluidsSection);
	}

	static {
		// There are ten binding slots; the six included layouts sit inside the view in slot 2 and
		// fill slots 4 to 9 in declaration order.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(2, new String[]{"button_section_static_maintenance", "content_section_services",
						"button_section_static_maintenance", "content_section_operations", "button_section_static_maintenance",
						"content_section_fluids"}, new int[]{4, 5, 6, 7, 8, 9},
				new int[]{R.layout.button_section_static_maintenance, R.layout.content_section_services,
						R.layout.button_section_static_maintenance, R.layout.content_section_operations,
						R.layout.button_section_static_maintenance, R.layout.content_section_fluids});
		// No views are looked up by id; each referenced view is reached through its tag or an
		// include.
		sViewsWithIds = null;
	}
}

/*
 * Abstract holder that exposes the services RecyclerView and the year-period spinner to callers;
 * it passes 0 local fields to ViewDataBinding, so it watches no observables itself.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServicesTableBindingBase extends ViewDataBinding {

	public final RecyclerView servicesList;
	public final AppCompatSpinner yearPeriodSpinner;

	protected ServicesTableBindingBase(Object localFieldId, View fieldId, RecyclerView servicesList, AppCompatSpinner yearPeriodSpinner) {
		super(localFieldId, fieldId, 0);
		this.servicesList = servicesList;
		this.yearPeriodSpinner = yearPeriodSpinner;
	}
}

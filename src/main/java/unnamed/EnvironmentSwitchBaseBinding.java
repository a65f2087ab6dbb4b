/*
 * Holds, as public final fields, the views of a screen with three labelled spinners, a title, a
 * close icon, an alert text and a validate button. A static inflate builds the concrete binding
 * from the fragment_envirement_switch layout through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public abstract class EnvironmentSwitchBaseBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView alertText;
	@NonNull
	public final android.widget.Spinner benomadeSpinner;
	@NonNull
	public final android.widget.TextView benomadeLabel;
	@NonNull
	public final android.widget.Spinner bffSpinner;
	@NonNull
	public final android.widget.TextView bffLabel;
	@NonNull
	public final android.widget.ImageView closeIcon;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
	@NonNull
	public final android.widget.TextView envTitle;
	@NonNull
	public final android.widget.TextView selectEnvText;
	@NonNull
	public final android.widget.Button validateButton;
	@NonNull
	public final android.widget.Spinner wiredSpinner;
	@NonNull
	public final android.widget.TextView wiredLabel;
	/**
	 * Receives the views already cast by the subclass constructor. The 0 passed to super is the
	 * local field count, so this binding tracks no observable fields.
	 */
	protected EnvironmentSwitchBaseBinding(Object _bindingComponent, View _root, android.widget.TextView alertText
		, android.widget.Spinner benomadeSpinner
		, android.widget.TextView benomadeLabel
		, android.widget.Spinner bffSpinner, android.widget.TextView bffLabel
		, android.widget.ImageView closeIcon
		, androidx.constraintlayout.widget.ConstraintLayout constraintLayout
		, android.widget.TextView envTitle, android.widget.TextView selectEnvText
		, android.widget.Button validateButton, android.widget.Spinner wiredSpinner
		, android.widget.TextView wiredLabel) {
		super(_bindingComponent, _root, 0);
		this.alertText = alertText;
		this.benomadeSpinner = benomadeSpinner;
		this.benomadeLabel = benomadeLabel;
		this.bffSpinner = bffSpinner;
		this.bffLabel = bffLabel;
		this.closeIcon = closeIcon;
		this.constraintLayout = constraintLayout;
		this.envTitle = envTitle;
		this.selectEnvText = selectEnvText;
		this.validateButton = validateButton;
		this.wiredSpinner = wiredSpinner;
		this.wiredLabel = wiredLabel;
	}
  public static EnvironmentSwitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so no parent layout parameters are
    // applied and the root is not attached anywhere. The cast assumes that the binding created for
    // this layout extends this class.
    return (EnvironmentSwitchBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_envirement_switch, null, false, DataBindingUtil.getDefaultComponent());
  }

}

/*
 * Exposes an icon and a text view of fragment_hvac_info as public final fields and inflates that
 * layout's binding through a static factory.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public abstract class HvacInfoBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView hvacIcon;
	@NonNull
	public final TextView infoText;
	protected HvacInfoBinding(Object _bindingComponent, View _root, android.widget.ImageView hvacIcon
		, TextView infoText) {
		// The local field count is 0, so this binding observes nothing.
		super(_bindingComponent, _root, 0);
		this.hvacIcon = hvacIcon;
		this.infoText = infoText;
	}
  /**
   * The group supplies only the layout parameters. Because attachToParent is false, the returned
   * root is not added to it, so the caller must add it. A null group gives no parent layout
   * parameters.
   */
  public static HvacInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group) {
    // Inflates through the default binding component without attaching to the group.
    return (HvacInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hvac_info, group, false, DataBindingUtil.getDefaultComponent());
  }

}

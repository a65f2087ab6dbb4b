/*
 * Holds a password-change screen's views plus the binding of an included form layout, and declares
 * setters for its two variables, a Konfig and a BoundPerson. The constructor stores each view once
 * and registers the include as contained, so rebinding flows from this binding into it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bradeza.configurator.central.model.configuration.Konfig;

public abstract class ModifyPasswordBinding extends ViewDataBinding {
    protected Konfig konfig;
    protected BoundPerson item;
    public final CivilityFormBaseBinding includedLayout;
    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout rootLayout;


	protected ModifyPasswordBinding(final Object bindingComponent, final View root, final LinearLayout rootLayout,
            final CivilityFormBaseBinding includedLayout, final AppCompatImageButton closeButton, final TextView titleText,
			final TextView subtitleText) {
		// Two observable local fields; the subclass uses slot 1 for the item registration.
		super(bindingComponent, root, 2);
		this.rootLayout = rootLayout;
		this.includedLayout = includedLayout;
		// Marks the include as owned by this binding, so the include's rebind requests are
		// forwarded here.
		setContainedBinding(this.includedLayout);
		this.closeButton = closeButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
    }

    public abstract void setKonfig(Konfig Konfig);
    public abstract void setItem(BoundPerson Item);
}

/*
 * Abstract binding for a contact page. It exposes a DiscreteScrollView, three text views and a
 * rounded button as public fields, and declares no bindable variables, so a subclass has only
 * these views to resolve.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ContactUsPageBaseBinding extends ViewDataBinding {

    protected ContactUsPageBaseBinding(Object _bindingComponent, View _root,
            DiscreteScrollView contactUsSwipper,
            AppCompatTextView customersServiceText,
            AppCompatTextView openingHoursText,
            MyrRoundedButton renaultAssistanceButton,
            AppCompatTextView vehicleUrgenceText
    ) {
        // The 0 passed upward means the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.contactUsSwipper = contactUsSwipper;
        this.customersServiceText = customersServiceText;
        this.openingHoursText = openingHoursText;
        this.renaultAssistanceButton = renaultAssistanceButton;
        this.vehicleUrgenceText = vehicleUrgenceText;
    }

    @NonNull
    public final DiscreteScrollView contactUsSwipper;
    @NonNull
    public final AppCompatTextView customersServiceText;
    @NonNull
    public final AppCompatTextView openingHoursText;
    @NonNull
    public final MyrRoundedButton renaultAssistanceButton;
    @NonNull
    public final AppCompatTextView vehicleUrgenceText;

}

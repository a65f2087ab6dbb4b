/*
 * Abstract binding holder for a vehicle disconnect screen. It holds title, message and detail
 * texts, a close icon, a confirm button and a toolbar, plus a DisconnectVehicleActivity variable
 * that subclasses set through setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class DisconnectVehicleBinding extends ViewDataBinding {

    public final MyrRoundedButton confirmButton;


    public final AppCompatImageView closeIcon;


    public final TextView detailText;


    public final TextView messageText;


    protected com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity activity;


    public final Toolbar toolbar;


    public final TextView titleText;


    /**
     * Views arrive in parameter order, not field order, and each must be passed in its matching
     * parameter position.
     */
    protected DisconnectVehicleBinding(Object bindingComponent, View root, TextView titleText, MyrRoundedButton confirmButton, AppCompatImageView closeIcon, Toolbar toolbar, TextView messageText, TextView detailText) {
        // No observable fields: the activity is a plain variable and is not watched for changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.detailText = detailText;
    }

    public abstract void setActivity(com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity activity);

}

/*
 * Declares the parking note binding's two views and its CarSettingsViewModel input. The
 * constructor passes 1 as the observable local field count, the slot the subclass fills with
 * updateRegistration(0, ...).
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.widget.ClearableEditText;

public abstract class ParkingNoteBindingBase extends ViewDataBinding {

    @NonNull
    public final ClearableEditText parkingInput;
    @NonNull
    public final LinearLayout parkingContainer;

    protected ParkingNoteBindingBase(Object _bindingComponent, View _root,  ClearableEditText parkingInput, LinearLayout parkingContainer) {
        super(_bindingComponent, _root, 1);
        this.parkingInput = parkingInput;
        this.parkingContainer = parkingContainer;
    }

    protected CarSettingsViewModel parkingNote;
}

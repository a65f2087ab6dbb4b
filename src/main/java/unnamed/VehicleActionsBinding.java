/*
 * Abstract data-binding holder for a vehicle actions panel. It exposes the actions container and
 * its disconnect and remove text views, plus a visible flag set through setVisible.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleActionsBinding extends ViewDataBinding {

    // data variables
    protected boolean visible;
    public final LinearLayout actionsLayout;
    public final TextView disconnectText;
    public final TextView removeText;

    protected VehicleActionsBinding(Object component, View root, LinearLayout actionsLayout2, TextView disconnectText2, TextView removeText2) {
        super(component, root, 0);
        actionsLayout = actionsLayout2;
        disconnectText = disconnectText2;
        removeText = removeText2;
    }

    /**
     * Implementations store the flag and schedule a rebind; VehicleActionsBindingImpl turns it
     * into the container's visibility.
     */
    public abstract void setVisible(boolean visible2);
}

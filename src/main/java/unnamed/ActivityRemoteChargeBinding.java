/*
 * Declares the typed view holder for a remote-charge screen. Subclasses pass in the
 * already-located app bar, charge mode view, charge button, two sections, list and toolbar, and
 * the constructor keeps each in a public final field. The screen's activity is stored only through
 * the abstract setActivity and read back with getActivity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.features.remotecharge.RemoteChargeActivity;
import com.accenture.myrenault.features.remotecharge.view.ChargeModeView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class ActivityRemoteChargeBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setActivity stores it; it is protected so that subclass can
     * write it.
     */
    protected RemoteChargeActivity activity;
    public final AppBarLayout appBar;
    public final ChargeModeView chargeModeView;
    public final MyrRoundedButton chargeButton;
    public final ConstraintLayout chargeSection;
    public final RecyclerView recyclerView;
    public final ConstraintLayout bottomSection;
    public final Toolbar toolbar;

	protected ActivityRemoteChargeBinding(final Object bindingComponent, final View root,
			final AppBarLayout appBar, final ChargeModeView chargeModeView, final MyrRoundedButton chargeButton,
            final ConstraintLayout chargeSection, final RecyclerView recyclerView, final ConstraintLayout bottomSection,
            final Toolbar toolbar) {
		// Zero observable local fields, so no model object is registered for change callbacks.
		super(bindingComponent, root, 0);
		this.appBar = appBar;
		this.chargeModeView = chargeModeView;
        this.chargeButton = chargeButton;
        this.chargeSection = chargeSection;
        this.recyclerView = recyclerView;
        this.bottomSection = bottomSection;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(RemoteChargeActivity Activity);

    /**
     * Returns whatever the subclass's setActivity stored, or null if it was never called.
     */
    public RemoteChargeActivity getActivity() {
        return activity;
    }
}

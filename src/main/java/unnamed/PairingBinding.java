/*
 * Abstract data-binding holder for a pairing screen. It keeps final references to its success
 * text, rounded button, Lottie animation and toolbar, and tracks zero observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class PairingBinding extends ViewDataBinding {

    public final TextView successInfo;
    public final MyrRoundedButton actionButton;
    public final LottieAnimationView animationView;
    public final Toolbar toolbar;

    protected PairingBinding(Object bindingComponent, View root, TextView successInfo, MyrRoundedButton actionButton, LottieAnimationView animationView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.successInfo = successInfo;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }

}

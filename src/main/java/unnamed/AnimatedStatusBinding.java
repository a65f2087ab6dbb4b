/*
 * Holds four views of an animated status screen (title text, action button, animation view and
 * toolbar) as public final fields, filled once by the constructor that a subclass calls after
 * locating them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class AnimatedStatusBinding extends ViewDataBinding {
    public final MyrRoundedButton actionButton;
    public final LottieAnimationView animationView;
    public final Toolbar toolbar;
    public final TextView titleText;

    protected AnimatedStatusBinding(Object _bindingComponent, View root_, TextView titleText, MyrRoundedButton actionButton, LottieAnimationView animationView, Toolbar toolbar) {
        // Zero observable local fields, because this layout has no bound variables.
        super(_bindingComponent, root_, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }
}

/*
 * Abstract view binding for a message dialog layout. It holds final references to the rounded
 * action button, root constraint layout, icon, progress bar, message, extra and title texts and
 * separator view, and a subclass constructor passes each of them in from the inflated view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class DialogMessageBinding extends ViewDataBinding {

    public final MyrRoundedButton actionButton;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final TextView extraText;
    public final View separatorView;
    public final TextView titleView;

    protected DialogMessageBinding(Object _bindingComponent, View _root, MyrRoundedButton actionButton, ConstraintLayout rootLayout, ImageView iconView, ProgressBar progressBar, TextView messageView, TextView extraText, View separatorView, TextView titleView) {
        // The 0 passed as the local field count means this binding observes no observable objects,
        // so no change listeners are registered for it.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.extraText = extraText;
        this.separatorView = separatorView;
        this.titleView = titleView;
    }
}

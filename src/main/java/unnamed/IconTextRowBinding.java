/*
 * Abstract view binding for a row with an icon, title, subtitle and action text, plus a rounded
 * action button inside a root constraint layout. Subclasses pass in the found views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class IconTextRowBinding extends ViewDataBinding {

    public final MyrRoundedButton actionButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView actionText;

    protected IconTextRowBinding(Object _bindingComponent, View _root, MyrRoundedButton actionButton, ConstraintLayout rootLayout, AppCompatImageView iconView, TextView subtitleText, TextView titleText, TextView actionText) {
        // A local field count of 0 means nothing observable is tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}

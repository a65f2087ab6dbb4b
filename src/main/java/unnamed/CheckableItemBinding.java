/*
 * Declares the views of a checkable item layout and two booleans, checked and available, that a
 * subclass turns into view state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final MyrRoundedButton button;

    public final CheckBox checkBox;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final TextView textViewError;

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final TextView textViewDetail;

    /**
     * No setter or getter for checked is declared here; the subclass adds setChecked.
     */
    protected boolean mChecked;

    protected boolean mAvailable;

    protected CheckableItemBinding(Object _bindingComponent, View _root, MyrRoundedButton button, CheckBox checkBox, ImageView icon, ProgressBar progressBar, TextView textViewError, TextView textViewTitle, TextView textViewSubtitle, TextView textViewDetail) {
        // Zero: no fields are observed, so changes must arrive through the setters.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.checkBox = checkBox;
        this.icon = icon;
        this.progressBar = progressBar;
        this.textViewError = textViewError;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewDetail = textViewDetail;
    }

    /**
     * The subclass stores the flag and schedules a rebind of the views that depend on it.
     */
    public abstract void setAvailable(boolean value);
}

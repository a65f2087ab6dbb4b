/*
 * Abstract data-binding holder for a toggle-style button layout. It exposes the container, title,
 * icon and label views together with a checked flag and an OfferItem model, and it reserves one
 * observed field slot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding extends ViewDataBinding {

    public final LinearLayout buttonLayout;
    // data variables
    protected boolean checked;
    protected OfferItem model;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;

    protected ToggleButtonBinding(Object component, View root, LinearLayout buttonLayout2, AppCompatTextView titleText2, AppCompatImageView iconView2, AppCompatTextView labelText2) {
        super(component, root, 1);
        buttonLayout = buttonLayout2;
        titleText = titleText2;
        iconView = iconView2;
        labelText = labelText2;
    }

    /**
     * Returns the flag stored by setChecked, not any view's state; it is false until setChecked
     * runs.
     */
    public final boolean getChecked() {
        return checked;
    }

    public abstract void setChecked(boolean checked2);
}

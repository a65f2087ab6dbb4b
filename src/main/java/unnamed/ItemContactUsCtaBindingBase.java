/*
 * Declares the row's five views and its two variables, icon and name. The setters are abstract so
 * the subclass can track which value changed. The superclass is told to track zero observable
 * fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContactUsCtaBindingBase extends ViewDataBinding {

    // Views
    public final ImageView iconView;

    /**
     * The bindings give no value to this right-hand icon; only the left iconView is updated.
     */
    public final ImageView iconRightView;

    public final ConstraintLayout container;

    public final TextView titleView;

    public final Guideline guideline;

    // Variables
    protected Drawable icon;

    protected String mName;

    protected ItemContactUsCtaBindingBase(Object bindingComponent, View root, ImageView iconView,
            ImageView iconRightView, ConstraintLayout container, TextView titleView,
            Guideline guideline) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.iconRightView = iconRightView;
        this.container = container;
        this.titleView = titleView;
        this.guideline = guideline;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setName(String name);
}

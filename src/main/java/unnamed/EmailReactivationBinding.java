/*
 * Abstract binding holder for an email reactivation screen. It holds an icon, subtitle, process,
 * validity and tips texts, call-to-action title and label texts, a bottom text, a toolbar and a
 * container, plus a subtitle string variable bound through setSubtitle.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class EmailReactivationBinding extends ViewDataBinding {

    public final LinearLayout container;


    public final AppCompatImageView iconImage;


    public final TextView processText;


    public final TextView subtitleText;


    /**
     * The subclass sets it in setSubtitle and writes it into subtitleText during executeBindings.
     */
    protected String subtitle;


    public final TextView tipsText;


    public final Toolbar toolbar;


    public final TextView validityText;


    public final TextView ctaTitleText;


    public final TextView ctaLabelText;


    public final TextView bottomText;


    /**
     * Parameters come in the order EmailReactivationBindingImpl passes the views; ctaTitle and
     * buttonBottom are stored as ctaTitleText and bottomText.
     */
    protected EmailReactivationBinding(Object bindingComponent, View root, 
    LinearLayout container, TextView ctaLabelText, TextView ctaTitle, AppCompatImageView iconImage, 
    TextView subtitleText, TextView processText, TextView buttonBottom, TextView tipsText, 
    TextView validityText, Toolbar toolbar) {
        // No observable fields: the subtitle is a plain String variable.
        super(bindingComponent, root, 0);
        this.container = container;
        this.processText = processText;
        this.validityText = validityText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.tipsText = tipsText;
        this.ctaTitleText = ctaTitle;
        this.ctaLabelText = ctaLabelText;
        this.bottomText = buttonBottom;
        this.toolbar = toolbar;
    }

    public abstract void setSubtitle(String subtitle);

}

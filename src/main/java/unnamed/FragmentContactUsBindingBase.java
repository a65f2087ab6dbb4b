/*
 * Declares the views of the contact-us fragment layout and its one variable, the wording object.
 * It registers the two included item bindings with the superclass as contained bindings and passes
 * 2 as the observed field count. Subclasses implement setContactUs, and getContactUs returns the
 * stored value.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.help.ui.widget.ContactUsCollapsibleWidget;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class FragmentContactUsBindingBase extends ViewDataBinding {

    // Views
    public final MyrRoundedButton callButton;

    public final AppCompatTextView assistanceDescription;

    public final LinearLayout clientServiceSection;

    public final AppCompatTextView assistanceTitle;

    public final ContactUsCollapsibleWidget assistanceCollapsible;

    /**
     * The subclass fills this child's name from the email label and its icon from a mail drawable.
     * It does the same for the website item below.
     */
    public final ItemContactUsCtaBindingBase clientServiceEmailItem;

    public final ContactUsCollapsibleWidget clientServiceCollapsible;

    public final AppCompatTextView clientServiceTitle;

    public final ItemContactUsCtaBindingBase clientServiceWebsiteItem;

    // Variables
    protected ContactUsFragment.ContactUsWording mContactUs;

    protected FragmentContactUsBindingBase(Object bindingComponent, View root,
            MyrRoundedButton callButton, AppCompatTextView assistanceDescription,
            LinearLayout clientServiceSection, AppCompatTextView assistanceTitle,
            ContactUsCollapsibleWidget assistanceCollapsible,
            ItemContactUsCtaBindingBase clientServiceEmailItem,
            ContactUsCollapsibleWidget clientServiceCollapsible,
            AppCompatTextView clientServiceTitle,
            ItemContactUsCtaBindingBase clientServiceWebsiteItem) {
        // 2 is the number of observable fields, matching field indexes 0 and 1 in the subclass's
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.callButton = callButton;
        this.assistanceDescription = assistanceDescription;
        this.clientServiceSection = clientServiceSection;
        this.assistanceTitle = assistanceTitle;
        this.assistanceCollapsible = assistanceCollapsible;
        this.clientServiceEmailItem = clientServiceEmailItem;
        // setContainedBinding links the child to this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.clientServiceEmailItem);
        this.clientServiceCollapsible = clientServiceCollapsible;
        this.clientServiceTitle = clientServiceTitle;
        this.clientServiceWebsiteItem = clientServiceWebsiteItem;
        setContainedBinding(this.clientServiceWebsiteItem);
    }

    public abstract void setContactUs(ContactUsFragment.ContactUsWording contactUs);

    public ContactUsFragment.ContactUsWording getContactUs() {
        return mContactUs;
    }
}

/*
 * Abstract view binding for a dialog with an included toolbar binding, a view pager with a page
 * indicator, a rounded button and a separator. The subclass must implement setViewModel for an
 * EngineStartViewModel. The included toolbar is registered as a contained binding so that it
 * rebinds with this one.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public abstract class PagerDialogBinding extends ViewDataBinding {

    /**
     * Holds the model last given to setViewModel. It is protected so the subclass can assign it.
     */
    protected EngineStartViewModel viewModel;

    public final ToolbarDialogBinding toolbarBinding;

    public final ViewPager pager;

    public final ViewPagerPageIndicator pageIndicator;

    public final MyrRoundedButton button;

    public final View separatorView;

    protected PagerDialogBinding(Object _bindingComponent, View _root, ToolbarDialogBinding toolbarBinding, ViewPager pager, ViewPagerPageIndicator pageIndicator, MyrRoundedButton button, View separatorView) {
        // The local field count is 1 because the included toolbar binding is observed as local
        // field 0.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        // Links the toolbar binding to this binding as its container. It must run after the field
        // is assigned, since it receives that field.
        setContainedBinding(this.toolbarBinding);
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.button = button;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(EngineStartViewModel p0);
}

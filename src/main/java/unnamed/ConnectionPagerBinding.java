/*
 * Abstract binding holding a rounded button, a view pager, a page indicator and a title text view;
 * it declares no variables and observes no local fields, so a subclass only has to map the views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public abstract class ConnectionPagerBinding extends ViewDataBinding {

  // views
  public final MyrRoundedButton button;

  public final ViewPager pager;

  public final ViewPagerPageIndicator pageIndicator;

  public final AppCompatTextView titleView;

  protected ConnectionPagerBinding(Object bindingComponent, View root, MyrRoundedButton button,
      ViewPager pager, ViewPagerPageIndicator pageIndicator, AppCompatTextView titleView) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.titleView = titleView;
  }

}

/*
 * Abstract data-binding base for a paged screen. It exposes the root container, title, view pager,
 * page indicator and toolbar as final fields, and declares no variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public abstract class PagerBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ViewPager pager;

  public final ViewPagerPageIndicator pageIndicator;

  public final Toolbar toolbar;

  protected PagerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      TextView titleView, ViewPager pager, ViewPagerPageIndicator pageIndicator, Toolbar toolbar) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
  }
}

/*
 * Holds references to a summary view's root layout, title, subtitle, message, confirm button and
 * four ViewStubProxy items, with no bindable variables. The constructor stores each argument in
 * its field and tells the base class that nothing is observed.
 */
package unnamed;

import androidx.databinding.ViewStubProxy;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSummaryBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public final Button confirmButton;
   /**
    * The four ViewStubProxy fields are passed in as built and only stored here.
    */
   public final ViewStubProxy firstItem;
   public final ViewStubProxy secondItem;
   public final ViewStubProxy thirdItem;
   public final ViewStubProxy fourthItem;
   public final TextView subtitleView;
   public final TextView messageView;

   protected ViewSummaryBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView, Button confirmButton, ViewStubProxy firstItem, ViewStubProxy secondItem, ViewStubProxy thirdItem, ViewStubProxy fourthItem, TextView subtitleView, TextView messageView) {
      // 0 observed local fields, since this binding has no variables and no setters.
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.confirmButton = confirmButton;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.subtitleView = subtitleView;
      this.messageView = messageView;
   }
}

/*
 * Abstract data-binding base that keeps final references to a layout's button, linear container
 * and text view, plus a protected viewModel slot for subclasses. It reports zero observable local
 * fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {

  public final Button button;

  public final LinearLayout layout;

  public final AppCompatTextView textView;

  protected ItemContact viewModel;

  protected ActionBinding(Object _bindingComponent, View _root, Button button,
      LinearLayout layout, AppCompatTextView textView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.layout = layout;
    this.textView = textView;
  }
}

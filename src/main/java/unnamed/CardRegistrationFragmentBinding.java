/*
 * Abstract binding for a card registration screen made of a web view and a progress bar. A static
 * helper inflates the layout through the data binding library's default component.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.R;

/**
 * The Card registration webview binding class.
 */
public abstract class CardRegistrationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Holds load state only; no setter for it is declared in this class.
   */
  protected boolean isWebLoaded;

  protected CardRegistrationFragmentBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public static CardRegistrationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root) {
    DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
    // The false argument leaves the inflated view unattached to root, so the caller must attach
    // it. The cast fails if the layout does not produce a binding of this class.
    return (CardRegistrationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_car_registration, root, false, bindingComponent);
  }
}

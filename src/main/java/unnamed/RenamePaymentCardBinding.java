/*
 * Base data binding for the fragment_rename_payment_card layout, holding final references to its
 * eight views, plus a static inflate that builds the binding from that layout. No bound variables
 * are declared, so the binding serves only as typed access to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.paymentcard.R;

public abstract class RenamePaymentCardBinding extends ViewDataBinding {
  public final MyrRoundedButton buttonValidate;

  public final TextInputEditText editCardName;

  public final ImageView icCardBrand;

  public final ImageView icHideCreditCardNb;

  public final TextView textInfo;

  public final TextInputLayout textInputCardName;

  public final View view;

  public final View view2;

  protected RenamePaymentCardBinding(Object _bindingComponent,
      View _root, MyrRoundedButton buttonValidate,
      TextInputEditText editCardName, ImageView icCardBrand, ImageView icHideCreditCardNb,
      TextView textInfo, TextInputLayout textInputCardName, View view, View view2) {
    super(_bindingComponent, _root, 0);
    this.buttonValidate = buttonValidate;
    this.editCardName = editCardName;
    this.icCardBrand = icCardBrand;
    this.icHideCreditCardNb = icHideCreditCardNb;
    this.textInfo = textInfo;
    this.textInputCardName = textInputCardName;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Inflates with attachToParent false, so root only supplies layout parameters and the caller
   * must add the returned view itself; the default DataBindingComponent is used.
   */
  public static RenamePaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
      DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
      // inflateInternal returns a ViewDataBinding, hence the cast to this type.
      return (RenamePaymentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rename_payment_card, root, false, bindingComponent);
  }
}

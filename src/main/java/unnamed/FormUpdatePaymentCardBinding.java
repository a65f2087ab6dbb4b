/*
 * Base data binding for the card update form layout: it exposes the single
 * FormUpdatePaymentCardView and keeps the two bound variables, which the subclass stores through
 * the abstract setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView;

public abstract class FormUpdatePaymentCardBinding extends ViewDataBinding {
  protected FormUpdatePaymentCardView.Info mInfo;

  protected PaymentCardUiModel mPaymentCardUiModel;

  public final FormUpdatePaymentCardView formView;

  protected FormUpdatePaymentCardBinding(Object _bindingComponent,
      View _root, FormUpdatePaymentCardView formView) {
    super(_bindingComponent, _root, 0);
    this.formView = formView;
  }

  public abstract void setInfo(FormUpdatePaymentCardView.Info info);

  public abstract void setPaymentCardUiModel(PaymentCardUiModel paymentCardUiModel);
}

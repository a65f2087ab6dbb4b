/*
 * Helpers for the card form view and a cursor helper. Null inputs are ignored, so the view keeps
 * its previous model or info.
 */
package unnamed

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.pelderio.paymentcard.ui.features.management.view.FormUpdatePaymentCardView

fun FormUpdatePaymentCardView.setPaymentCardUiModel(paymentCardUiModel: PaymentCardUiModel?) {
    paymentCardUiModel?.let { this.paymentCardUiModel = it }
}

@BindingAdapter("info")
fun FormUpdatePaymentCardView.setInfo(info: FormUpdatePaymentCardView.Info?) {
    info?.let { this.info = it }
}

fun TextInputEditText.placeCursorToEnd() {
    // Null or empty text puts the cursor at position 0.
    this.setSelection(this.text?.length ?: 0)
}

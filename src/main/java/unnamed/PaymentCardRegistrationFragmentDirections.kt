/*
 * Builds the navigation action toward the card registration screen, carrying the card URLs model
 * and an electric flag. getArguments chooses how to store the URLs model from its runtime type:
 * Parcelable first, then Serializable. If the type is neither, the exception is thrown only when
 * the arguments are requested, not when the directions object is created. The flag is always
 * stored under "is_electric".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel
import java.io.Serializable

class PaymentCardRegistrationFragmentDirections private constructor() {
  private data class GoToPaymentCardRegistrationFragment(
    val cardUrlsKey: AddCardUrlsUiModel,
    val isElectric: Boolean = false
  ) : androidx.navigation.NavDirections {
    override fun getActionId(): Int = R.id.go_to_paymentCardRegistrationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddCardUrlsUiModel::class.java)) {
          result.putParcelable("card_urls_key", this.cardUrlsKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCardUrlsUiModel::class.java)) {
          result.putSerializable("card_urls_key", this.cardUrlsKey as Serializable)
        } else {
          throw UnsupportedOperationException(AddCardUrlsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_electric", this.isElectric)
        return result
      }
  }

  companion object {
    fun goToPaymentCardRegistrationFragment(cardUrlsKey: AddCardUrlsUiModel, isElectric: Boolean =
        false): androidx.navigation.NavDirections = GoToPaymentCardRegistrationFragment(cardUrlsKey,
        isElectric)
  }
}

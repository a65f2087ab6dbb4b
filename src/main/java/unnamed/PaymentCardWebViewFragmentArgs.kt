/*
 * Typed navigation arguments for the web view screen, holding the card URLs model and an electric
 * flag. toBundle and fromBundle mirror each other through the keys "card_urls_key" and
 * "is_electric", storing the model as Parcelable or Serializable depending on its runtime type.
 * fromBundle requires the URLs key to be present and non-null and throws IllegalArgumentException
 * otherwise, while a missing flag falls back to false.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel
import java.io.Serializable

data class PaymentCardWebViewFragmentArgs(
  val cardUrlsKey: AddCardUrlsUiModel,
  val isElectric: Boolean = false
) : androidx.navigation.NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentCardWebViewFragmentArgs {
      // Setting the class loader lets the bundle unmarshal AddCardUrlsUiModel, which the default
      // loader may not find.
      bundle.setClassLoader(PaymentCardWebViewFragmentArgs::class.java.classLoader)
      val __cardUrlsKey : AddCardUrlsUiModel?
      if (bundle.containsKey("card_urls_key")) {
        if (Parcelable::class.java.isAssignableFrom(AddCardUrlsUiModel::class.java) ||
           Serializable::class.java.isAssignableFrom(AddCardUrlsUiModel::class.java)) {
          // The cast is nullable because the key can be present yet hold null; that case is
          // rejected just below.
          __cardUrlsKey = bundle.get("card_urls_key") as AddCardUrlsUiModel?
        } else {
          throw UnsupportedOperationException(AddCardUrlsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardUrlsKey == null) {
          throw IllegalArgumentException("Argument \"card_urls_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_urls_key\" is missing and does not have an android:defaultValue")
      }
      val __isElectric : Boolean
      // With no stored value the flag defaults to false, matching the constructor default.
      if (bundle.containsKey("is_electric")) {
        __isElectric = bundle.getBoolean("is_electric")
      } else {
        __isElectric = false
      }
      return PaymentCardWebViewFragmentArgs(__cardUrlsKey, __isElectric)
    }
  }
}

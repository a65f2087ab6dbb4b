/*
 * Builds the navigation action toward the name-card screen. The companion factory wraps an order
 * code and electric flag in a private NavDirections, whose getArguments writes them into a Bundle
 * under "order_code" and "is_electric". The private constructor leaves the companion function as
 * the only entry point.
 */
package unnamed

import android.os.Bundle
import com.pelderio.paymentcard.R

class NamePaymentCardFragmentDirections private constructor() {
  private data class GoToNamePaymentCardFragment(
    val orderCode: String,
    val isElectric: Boolean = false
  ) : androidx.navigation.NavDirections {
    override fun getActionId(): Int = R.id.go_to_namePaymentCardFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("order_code", this.orderCode)
        result.putBoolean("is_electric", this.isElectric)
        return result
      }
  }

  companion object {
    fun goToNamePaymentCardFragment(orderCode: String, isElectric: Boolean = false):
        androidx.navigation.NavDirections = GoToNamePaymentCardFragment(orderCode, isElectric)
  }
}

/*
 * Carries the order code and electric flag into the card-naming screen, writing them to a Bundle
 * and reading them back under "order_code" and "is_electric".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class NamePaymentCardFragmentArgs(
    val orderCode: String,
    val isElectric: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        return with(Bundle()) {
            putString("order_code", orderCode)
            putBoolean("is_electric", isElectric)

            this
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NamePaymentCardFragmentArgs {
            bundle.classLoader =
                NamePaymentCardFragmentArgs::class.java.classLoader

            val orderCode: String
            // order_code is required: a missing key or a null value throws
            // IllegalArgumentException instead of building args.
            if (bundle.containsKey("order_code")) {
                orderCode = bundle.getString("order_code")
                    ?: throw IllegalArgumentException("Argument \"order_code\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"order_code\" is missing and does not have an android:defaultValue")
            }

            // is_electric is optional and becomes false when absent, matching the constructor
            // default.
            val isElectric = if (bundle.containsKey("is_electric")) {
                bundle.getBoolean("is_electric")
            } else {
                false
            }

            return NamePaymentCardFragmentArgs(orderCode = orderCode, isElectric = isElectric)
        }
    }

}

/*
 * Carries the electric-vehicle flag to the tutorial screen under the "is_vehicle_electric" key,
 * through a Bundle in both directions.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentCardTutorialFragmentArgs(
    val isVehicleElectric: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        return with(Bundle()) {
            putBoolean("is_vehicle_electric", isVehicleElectric)

            this
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentCardTutorialFragmentArgs {
            bundle.classLoader =
                PaymentCardTutorialFragmentArgs::class.java.classLoader


            // Reading never throws: a missing key gives false, the same as the constructor
            // default, so an empty Bundle yields default args.
            val isVehicleElectric = if (bundle.containsKey("is_vehicle_electric")) {
                bundle.getBoolean("is_vehicle_electric")
            } else {
                false
            }

            return PaymentCardTutorialFragmentArgs(isVehicleElectric = isVehicleElectric)
        }
    }

}

/*
 * Maps the cached car's OTP and electric flags to a car type, then sends an onboarding screen-view
 * event for that type through the context's screenView call. carListCache is lateinit, so it must
 * be assigned before findCarType is called.
 */
package unnamed

import android.content.Context
import com.accenture.myrenault.features.accesspairing.CarTypeEnum

class PairingAnalytics {
    lateinit var carListCache: CarViewModel3

    // Detect the Type car
    fun findCarType(): CarTypeEnum {
        // Order matters: OTP cars split on the electric flag, and every non-OTP car, electric or
        // not, falls to ZE.
        return when {
            (carListCache.isOTP() && !carListCache.isElectric())                        -> {
                CarTypeEnum.THERMAL_OTP
            }
            (carListCache.isOTP() && carListCache.isElectric())                         -> {
                CarTypeEnum.ZE_OTP
            }
            else                                                                        -> {
                CarTypeEnum.ZE
            }
        }
    }

    fun sendPairingAnalytics(context: Context, carType: CarTypeEnum) {
        // ZE and ZE_ACTIVATION_CODE both log the ZE screen, and both OTP types log the OTP screen;
        // any other type sends nothing.
        when (carType) {
            CarTypeEnum.THERMAL_OTP             -> {
                context.screenView("pairing otp | onboarding",
                        "pairing otp"
                )
            }
            CarTypeEnum.ZE                      -> {
                context.screenView("pairing ze | onboarding",
                        "Pairing ZE".lowercase()
                )
            }
            CarTypeEnum.ZE_ACTIVATION_CODE      -> {
                context.screenView("pairing ze | onboarding",
                        "Pairing ZE".lowercase()
                )
            }
            CarTypeEnum.ZE_OTP                  -> {
                context.screenView("pairing otp | onboarding",
                        "pairing otp"
                )
            }
            else                                -> {
            }
        }
    }
}

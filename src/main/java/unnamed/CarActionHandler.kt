package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity

/**
 * What follows adding a car to the garage: a car that can be paired opens the pairing
 * presentation (for an electric car, first the payment-card registration when the card payment is
 * on and the user has no card; MainActivity opens the pairing once the card is registered, result
 * 1234); any other car gets the added-car banner.
 */
class CarActionHandler(private val activity: Activity,
                       private val remoteConfig: RemoteConfig,
                       private val wording: Map<String, String>,
                       private val havePaymentCards: Boolean) {

    fun handle(car: Car, prefs: PreferencesManager, anchor: View) {
        when {
            !car.isPairable(remoteConfig) ->
                SnackbarHelper.showSuccessMessage(anchor, wording.getOrKey("add_car_success_popup_subtitle"))
            car.isElectric() && remoteConfig.getBoolean("rci_payment") && !havePaymentCards ->
                activity.startActivityForResult(Intent(activity, PaymentCardRegistrationActivity::class.java), 1234)
            else -> PairingPresentationActivity.generateIntent(activity, remoteConfig, car)?.let {
                it.putExtra("vehicle_added", true)
                activity.startActivity(it)
            }
        }
    }
}

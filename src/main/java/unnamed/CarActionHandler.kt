/*
 * handle picks exactly one next step per call from the car, the remote config, the stored
 * preference and whether the user has cards; it tests the branches in order, so the first match
 * wins.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.accenture.myrenault.features.accesspairing.PairingPresentationActivity
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity

/**
 * What follows adding a car to the garage: a car that can be paired opens the pairing
 * presentation (for an electric car, first the payment-card registration when the card payment is
 * on and the user has no card; MainActivity opens the pairing once the card is registered, result
 * 1234); any other car gets the not-connectable notice the first time (NotConnectableCarFragment,
 * which leads on to that card registration and remembers that it was seen), then the added-car banner.
 */
class CarActionHandler(private val activity: FragmentActivity,
                       private val remoteConfig: RemoteConfig,
                       private val wording: Map<String, String>,
                       private val havePaymentCards: Boolean) {

    fun handle(car: Car, prefs: PreferencesManager, anchor: View) {
        // Computed before the branches because the not-connectable fragment needs it as well as
        // the card branch.
        val cardRegistration = car.isElectric() && remoteConfig.getBoolean("rci_payment") && !havePaymentCards
        when {
            // A non-pairable car never reaches the card or pairing branches; the preference is
            // only read here, so this branch repeats until something else sets it.
            !car.isPairable(remoteConfig) && !prefs.getBoolean("non_appairable_vehicle_show") ->
                NotConnectableCarFragment.newInstance(cardRegistration).show(activity.supportFragmentManager, "not_connectable")
            !car.isPairable(remoteConfig) ->
                SnackbarHelper.showSuccessMessage(anchor, wording.getOrKey("add_car_success_popup_subtitle"))
            cardRegistration ->
                activity.startActivityForResult(Intent(activity, PaymentCardRegistrationActivity::class.java), 1234)
            else -> PairingPresentationActivity.generateIntent(activity, remoteConfig, car)?.let {
                it.putExtra("vehicle_added", true)
                activity.startActivity(it)
            }
        }
    }
}

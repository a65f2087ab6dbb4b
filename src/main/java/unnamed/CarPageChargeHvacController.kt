/*
 * Drives two carousel buttons on the car page: item 2 handles instant charge and item 3 handles
 * HVAC start. Battery status results decide whether each button is enabled. Click, start,
 * long-poll and timer results move a button between an animated "activated" or loading state and
 * the idle launch state set by restBtn, and show success or error snackbars. After an instant
 * charge completes or fails, pairedCarFragment.refreshBatteryStatus() is called, so a new battery
 * result can come back through the enabling handlers. Failures that carry a message go to
 * pairedCarFragment.handleSslError first, and the extra error snackbar is skipped when it returns
 * true.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.pelderio.help.R
import com.pelderio.myrui.pickerview.ScrollablePickerView
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.hvac.HvacStartData
import timber.log.Timber

class CarPageChargeHvacController(
    private val wording: Map<String, String>,
    private val pairedCarFragment: PairedCarFragment,
    private val carousel: ScrollablePickerView,
    private val prefs: PreferencesManager
) {
    /**
     * Only a successful result with a battery level can enable HVAC; loading, error and missing
     * data all disable item 3 through setDefaultStateForHvacItemBehavior.
     */
    fun handleHvacEnabling(batteryStatusEntityResource: Resource<BatteryStatusEntity>) {
        if (batteryStatusEntityResource.status == Status.SUCCESS) {
            val batteryLevelValue = batteryStatusEntityResource.data?.batteryLevel?.toFloat()
            val isAnimatedState = carousel.getItem(3)?.isAnimated
            if (batteryLevelValue != null) {
                when {
                    // The level is compared as a float, so 39 disables the button with the
                    // "unavailable" label, while exactly 40 reaches the else branch and restBtn
                    // re-enables it with the launch label.
                    batteryLevelValue < 40f == true -> {
                        restBtn(3)
                        carousel.setItemEnable(3, false)
                        carousel.setItemLabel(3, getOrKey(wording, "carpage_hvac_button_unavailable"))
                    }

                    // This condition never matches, so the button is always reset here.
                    (isAnimatedState == false) and false -> Unit
                    else -> restBtn(3)
                }
            } else {
                setDefaultStateForHvacItemBehavior() //Battery information not available
            }

        } else {
            setDefaultStateForHvacItemBehavior() //Battery call is loading, or error
        }
    }

    // Initialization
    /**
     * Enable button or disable charging button according to result of battery status api
     * @param batteryStatusEntityResource result of battery status
     */
    fun handleInstantChargeEnabling(batteryStatusEntityResource: Resource<BatteryStatusEntity>) {
        // A loading or null status leaves the charge button exactly as it was.
        when (batteryStatusEntityResource.status) {
            Status.SUCCESS -> configureChargeBtnSuccess(batteryStatusEntityResource)
            Status.ERROR -> configureChargeBtnError(batteryStatusEntityResource.throwable)
            Status.LOADING, null -> Unit
        }
    }

    private fun configureChargeBtnSuccess(batteryStatusEntityResource: Resource<BatteryStatusEntity>) {
        // While the car is charging, the button is disabled and labelled as activated. Otherwise
        // it is enabled only if isEnableChargeInstantAllowed() is true.
        if (batteryStatusEntityResource.data?.isCharging() == true) {
            carousel.setItemEnable(2, false)
            carousel.setItemLabel(2, getOrKey(wording, "carpage_button_activated"))
        } else {
            try {
                // Null data is thrown and caught at once, so it goes down the same
                // stop-and-disable path as an error result.
                val batteryStatusEntity =
                    batteryStatusEntityResource.data ?: throw IllegalArgumentException("batteryStatusEntity is null")
                carousel.setItemEnable(2, batteryStatusEntity.isEnableChargeInstantAllowed())
            } catch (exception: IllegalArgumentException) {
                configureChargeBtnError(exception)
            }
        }
    }

    private fun configureChargeBtnError(throwable: Throwable?) {
        // The error itself is not displayed; the button is only stopped and disabled.
        carousel.stopItemAnimation(2)
        carousel.setItemEnable(2, false)
    }

    // Instant charge
    fun handleChargeClickError() {
        // The label is restored and the animation stopped before the battery refresh, so the next
        // battery result decides whether the button is enabled again.
        displayGenericError()
        carousel.setItemLabel(2, getOrKey(wording, "generic_launch_cta"))
        carousel.stopItemAnimation(2)
        pairedCarFragment.refreshBatteryStatus()
    }

    fun handleChargeClickOngoing(wordingKey: String = "carpage_charge_button_loading") {
        // The animation is started only if it is not already running, so repeated loading updates
        // do not restart it. The button stays enabled during the request.
        if (!carousel.isAnimationOngoing(2)) {
            carousel.startItemAnimation(2)
        }
        carousel.setItemEnable(2, true)
        carousel.setItemLabel(2, getOrKey(wording, wordingKey))
    }

    fun handleChargeClickCompleted() {
        carousel.setItemLabel(2, getOrKey(wording, "generic_launch_cta"))
        carousel.stopItemAnimation(2)
        // Reset label and animation first; the refresh then re-evaluates enabling, e.g. disabling
        // the button if the car now reports charging.
        displaySuccess("instant_charge_success_banner")
        pairedCarFragment.refreshBatteryStatus()
    }

    // Hvac
    private fun setDefaultStateForHvacItemBehavior() {
        carousel.setItemEnable(3, false)
    }

    fun handleHvacInstantStartResource(hvacStartResource: ResourceWithErrorHandler<Kamereon2Resource<HvacStartData>>?) {
        // A null resource is handled like a failure.
        if (hvacStartResource?.status == Status.SUCCESS) {
            displaySuccess("carpage_banner_hvac_start_success")
            launchOngoingAnimBtn(3, getOrKey(wording, "carpage_button_activated"))
        } else {
            restBtn(3)
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = pairedCarFragment.requireActivity()
            // The throwable's message is used only for the SSL check. The snackbar text is then
            // taken from the resource's errorHandler instead.
            var errorMessage = hvacStartResource?.throwable?.localizedMessage
            val isSslError = pairedCarFragment.handleSslError(activity, errorMessage)
            if (!isSslError) {
                // The error snackbar is shown only while the fragment has a view.
                pairedCarFragment.view?.let {
                    errorMessage = hvacStartResource?.errorHandler?.getErrorMessage(wording)
                    SnackbarHelper.showErrorMessage(it, errorMessage)
                }
            }
        }
    }

    private fun displaySuccess(wordingKey: String) {
        SnackbarHelper.showSuccessMessage(carousel, getOrKey(wording, wordingKey))
    }

    fun launchOngoingAnimBtn(itemID: Int, label: String) {
        carousel.launchOngoingAnimBtn(itemID, label)
    }

    private fun restBtn(itemID: Int) {
        carousel.stopItemAnimation(itemID)
        carousel.setItemLabel(itemID, getOrKey(wording, "generic_launch_cta"))
        carousel.setItemEnable(itemID, true)
    }

    fun handleHvacInstantLongPollResource(resource: Resource<PollStatusDomain>?) {
        Timber.d("HvacLongPoll handleHvacInstantLongPollResource resource = $resource")
        if (resource?.status == Status.SUCCESS) {
            // A success with null data returns without touching the button. Poll states other than
            // COMPLETED and ERROR also leave it unchanged.
            when (resource.data ?: return) {
                PollStatusDomain.COMPLETED -> {
                    displaySuccess("carpage_banner_hvac_start_success")
                    launchOngoingAnimBtn(3, getOrKey(wording, "carpage_button_activated"))
                }

                PollStatusDomain.ERROR -> {
                    SnackbarHelper.showErrorMessage(carousel, getOrKey(wording, "carpage_banner_hvac_start_fail"))
                    val throwable = resource.throwable
                    throwable?.let {
                        val activity = pairedCarFragment.requireActivity()
                        val isSslError = pairedCarFragment.handleSslError(activity, it.localizedMessage)
                        if (!isSslError) displayGenericError()
                    } ?: displayGenericError()
                    restBtn(3)
                }

                else -> Unit
            }
        } else {
            // A non-success or null poll result resets item 3 and shows the generic error.
            restBtn(3)
            displayGenericError()
        }
    }

    fun handleHvacTimer(carTimerStatus: CarTimerStatus?) {
        Timber.d("HvacLongPoll handleHvacTimer carTimerStatus = $carTimerStatus")
        // Without a stored current VIN, no timer can be matched, so a generic error is shown.
        if (prefs.currentCarVin.isNullOrEmpty()) {
            displayGenericError()
            return
        }

        // TextUtils.equals is null-safe; a timer for another car, or a null status (vin null), is
        // ignored.
        if (!TextUtils.equals(prefs.currentCarVin, carTimerStatus?.vin)) {
            return
        }

        if(carTimerStatus?.timerStatus?.isRunning == true){
            launchOngoingAnimBtn(3, getOrKey(wording, "carpage_button_activated"))
        } else {
            // Any non-running timer state, including a null timerStatus, resets the button and
            // shows the "timer ended" banner.
            restBtn(3)
            displayStopped(carousel)
        }
    }

    private fun displayStopped(view: View) {
        SnackbarHelper.showWithColor(
            view, getOrKey(wording, "climate_end_timer"),
            R.color.colorSuccess
        )
    }

    private fun displayGenericError() {
        SnackbarHelper.showErrorMessage(carousel, getOrKey(wording, "banner_title_oups"))
    }
}

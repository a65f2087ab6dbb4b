/*
 * Drives the car data text, privacy warning, gauge and charging indicator of the battery status
 * view. Each lock/unlock, battery or error result installs a matching DataPrivacyStatusHandler and
 * then calls handleDataPrivacy. From then on, onDataPrivacySharedOn delegates to that handler,
 * while onDataPrivacySharedOff shows the not-connected message with the warning icon. Only one
 * handler is kept, and each call replaces it, so the last result received decides the text. The
 * gauge and page indicator are updated separately, straight from the battery resource.
 */
package unnamed

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.pelderio.help.R
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

internal class CarDataStatusController(
        private val wording: Map<String, String>,
        private val pairedCarFragment: PairedCarFragment,
        private val binding: BatteryStatusBinding,
        private val displayBatteryAdapter: FragmentsPagerAdapter,
        private val carListCache: CarViewModel3) : DataPrivacyListener {

    /**
     * Allow different behaviour depending on the data retrieved from the car (lockunlock and battery status)
     */
    private lateinit var upperStatusHandler: DataPrivacyStatusHandler

    /**
     * The handler must be assigned before handleDataPrivacy runs, because onDataPrivacySharedOn
     * reads the lateinit upperStatusHandler, which throws UninitializedPropertyAccessException if
     * it was never set.
     */
    fun handleCarDataStatusForLockUnLock(resource: Resource<LockUnlockStatus>) {
        upperStatusHandler = LockUnlockStatusHandler(resource, binding, wording)
        handleDataPrivacy(carListCache)
    }

    /**
     * Only forwards to the DataPrivacyListener implementation, using the carListCache passed in
     * rather than the field of the same name.
     */
    override fun handleDataPrivacy(carListCache: CarViewModel3) {
        super.handleDataPrivacy(carListCache)
    }

    override fun onDataPrivacySharedOff() {
        showDataPrivacyInfo()
    }

    private fun showDataPrivacyInfo() {
        binding.carData.text = getOrKey(wording, "carpage_message_vehicle_not_connected")
        binding.icWarningDataPrivacy.visibility = VISIBLE
    }

    override fun onDataPrivacySharedOn() {
        upperStatusHandler.onDataPrivacySharedOn()
    }

    /**
     * Sets the same message as showDataPrivacyInfo but touches neither the warning icon nor the
     * current handler.
     */
    fun updateCarDataTextVehicleNotPaired() {
        val text = getOrKey(wording, "carpage_message_vehicle_not_connected")
        binding.carData.text = text
    }

    fun updateCarDataLastUpdateTimeLoading() {
        val text = getOrKey(wording, "generic_retrieving_data")
        binding.carData.text = text
    }

    /**
     * Goes through a LastUpdateErrorHandler, so the error line is written by onDataPrivacySharedOn
     * rather than directly here, unlike the loading method above.
     */
    fun updateCarDataLastUpdateTimeError() {
        upperStatusHandler = LastUpdateErrorHandler(binding, wording)
        handleDataPrivacy(carListCache)
    }

    fun handleCarDataStatusForBatteryStatus(resource: Resource<BatteryStatusEntity>) {
        upperStatusHandler = BatteryStatusHandler(resource, binding, wording)
        handleDataPrivacy(carListCache)
    }

    fun handleGaugeBatteryStatus(resource: Resource<BatteryStatusEntity>) {

        // Anything but SUCCESS counts as no data, so loading and error both reset the gauge and
        // hide the indicator.
        val dataSuccess = when (resource.status) {
            Status.SUCCESS -> resource.data
            else -> null
        }

        // With no data the gauge animates to 0 with both colors set to the back circle color. With
        // data but no battery level the gauge is left untouched. Otherwise calculateColor picks
        // the color pair, and a level of 80 animates to 80f.
        val batteryColors = BatteryColorLambda@{ batteryStatus: BatteryStatusEntity? ->
            batteryStatus ?: binding.gaugeprog.startAnimations(pairedCarFragment.getColor(R.color.back_circle_displ_battr), pairedCarFragment.getColor(R.color.back_circle_displ_battr), 0f)
            batteryStatus?.batteryLevel?.let {
                val percent = it.toFloat()
                val colors = calculateColor(batteryStatus)
                binding.gaugeprog.startAnimations(pairedCarFragment.getColor(colors.first), pairedCarFragment.getColor(colors.second), percent)
            }
        }

        // Hidden when there is no data, or when not charging with a known battery level
        val chargingIndicator = ChargingIndicatorLambda@{ batteryStatus: BatteryStatusEntity? ->
            batteryStatus?.let {
                // Charging adds a second pager page only when the adapter holds fewer than two.
                // The indicator is then sized to the page count and shown only if the level is
                // known; a null level leaves its visibility unchanged.
                if (batteryStatus.isCharging()) {
                    if (displayBatteryAdapter.count < 2)
                        pairedCarFragment.addSecondFragment()
                    batteryStatus.batteryLevel?.let {
                        binding.indicator.pagerSize = displayBatteryAdapter.count
                        binding.indicator.visibility = VISIBLE
                    }
                    return@ChargingIndicatorLambda
                }
                // Not charging with no known level returns early, keeping the indicator's current
                // visibility.
                batteryStatus.batteryLevel ?: return@ChargingIndicatorLambda
            }
            binding.indicator.visibility = INVISIBLE
        }

        // The indicator runs before the gauge, and both receive the same success-or-null value.
        chargingIndicator.invoke(dataSuccess)
        batteryColors.invoke(dataSuccess)
    }
}

/*
 * Renders the battery status resource into the car data text once data sharing is on. Success
 * shows a last-refresh line with the formatted timestamp, error shows the error line and loading
 * shows a retrieving message.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

internal class BatteryStatusHandler(private val resourceBatteryStatusEntity: Resource<BatteryStatusEntity>, private val binding: BatteryStatusBinding, private val wording: Map<String, String>) :
        DataPrivacyStatusHandler(binding) {

    override fun onDataPrivacySharedOn() {
        super.onDataPrivacySharedOn()
        when (resourceBatteryStatusEntity.status) {
            // Success with null data falls back to the error line, and any status outside these
            // three leaves the text as it was.
            Status.SUCCESS -> fillInUpdateField(resourceBatteryStatusEntity.data)
            Status.ERROR -> updateCarDataLastUpdateTimeError()
            Status.LOADING -> updateCarDataLastUpdateTimeLoading()
            else -> {
            }
        }
    }

    private fun fillInUpdateField(batteryStatus: BatteryStatusEntity?) {
        batteryStatus?.let {
            // A null timestamp puts the error wording where the date would go, giving '<last
            // refresh> <error> ' with one space and a trailing space, unlike the two-space error
            // line below.
            val formattedDate = it.timestamp?.let { it1 -> DateUtils3.formatDateWithWord(it1, getOrKey(wording, "charge_car_page_at")) }
                    ?: getOrKey(wording, "battery_status_error")
            val string = getOrKey(wording, "battery_status_last_refresh")
            binding.carData.text = String.format("%s %s ", string, formattedDate)
        } ?: updateCarDataLastUpdateTimeError()
    }


    private fun updateCarDataLastUpdateTimeError() {
        val allError = "${getOrKey(wording, "battery_status_last_refresh")}  ${getOrKey(wording, "battery_status_error")}"
        binding.carData.text = allError
    }

    private fun updateCarDataLastUpdateTimeLoading() {
        val text = getOrKey(wording, "generic_retrieving_data")
        binding.carData.text = text
    }
}

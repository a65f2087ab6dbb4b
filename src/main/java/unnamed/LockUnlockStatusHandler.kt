/*
 * Renders the lock/unlock status resource into the car data text when data sharing is on. It
 * formats the last update time into a date-and-time line, or shows error or loading wording.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

internal class LockUnlockStatusHandler(private val resourceLockUnlockStatus: Resource<LockUnlockStatus>, private val binding: BatteryStatusBinding, private val wording: Map<String, String>) :
        DataPrivacyStatusHandler(binding) {

    override fun onDataPrivacySharedOn() {
        super.onDataPrivacySharedOn()
        when (resourceLockUnlockStatus.status) {
            Status.SUCCESS -> {
                // Success without data or without lastUpdateTime leaves the text unchanged, unlike
                // the battery handler, which shows the error line.
                resourceLockUnlockStatus.data?.apply {
                    this.lastUpdateTime?.let { updateCarDataLastUpdateTime(it) }
                }
            }
            Status.ERROR -> updateCarDataLastUpdateTimeError()
            Status.LOADING -> updateCarDataLastUpdateTimeLoading()
            else -> {
            }
        }
    }

    private fun updateCarDataLastUpdateTime(lastUpdate: String) {
        // The nullable pair from DateUtils2 must supply both a date and a time. If the pair or
        // either part is null, the error line is shown; otherwise the text reads '<last refresh>
        // <date> <at> <time>'.
        val pair = DateUtils2.formatDateAndTimeNow(lastUpdate)
        val date = pair?.first
        val time = pair?.second
        val wordingAT = getOrKey(wording, "charge_car_page_at")
        if (date != null && time != null) {
            val carLastRefreshString = "${getOrKey(wording, "battery_status_last_refresh")} $date $wordingAT $time"
            binding.carData.text = carLastRefreshString
        } else {
            updateCarDataLastUpdateTimeError()
        }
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

/*
 * Handler for a failed last update: with data sharing on, it hides the privacy warning and writes
 * the last-refresh wording and the error wording, separated by two spaces.
 */
package unnamed

internal class LastUpdateErrorHandler(private val binding: BatteryStatusBinding, private val wording: Map<String, String>) :
        DataPrivacyStatusHandler(binding) {

    override fun onDataPrivacySharedOn() {
        super.onDataPrivacySharedOn()
        val allError = "${getOrKey(wording, "battery_status_last_refresh")}" +
                "  ${getOrKey(wording, "battery_status_error")}"
        binding.carData.text = allError
    }
}

/*
 * Base for the status handlers: the shared-on callback hides the privacy warning icon, and each
 * shown subclass calls super before writing its text.
 */
package unnamed

import android.view.View.GONE

internal sealed class DataPrivacyStatusHandler(private val binding: BatteryStatusBinding) {

    private fun hideDataPrivacyInfo() {
        binding.icWarningDataPrivacy.visibility = GONE
    }

    open fun onDataPrivacySharedOn() {
        hideDataPrivacyInfo()
    }
}

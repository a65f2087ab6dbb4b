/*
 * Decides which tabs and settings to show from remote config flags, which are read again on each
 * call, plus the cached car list for SMS notifications.
 */
package unnamed

class TabVisibilityHelper(private val carListCache: CarViewModel3,
                          private val remoteConfig: RemoteConfig) {

    /**
     * True if either the opt-in flag or the SMS notification check passes.
     */
    fun shouldShowNotifSettings(): Boolean = shouldShowOptin() || shouldShowZeNotifSms()

    /**
     * Shown when any one of the four maintenance flags is on.
     */
    fun shouldShowMaintenance(): Boolean {
        return remoteConfig.getBoolean("annual_mileage") ||
                remoteConfig.getBoolean("history_vehicle") ||
                remoteConfig.getBoolean("dynamic_maintenance") ||
                remoteConfig.getBoolean("static_maintenance")
    }

    fun shouldShowOptin(): Boolean = remoteConfig.getBoolean("optin")

    fun shouldShowZeNotifSms(): Boolean {
        // Needs the flag and at least one car that is both electric and driver-connected; an empty
        // car list gives false.
        return remoteConfig.getBoolean("ze_notifs_sms") && carListCache.carList.any { it.isElectric() && it.isDriverConnected() }
    }

    fun shouldShowContractAndWarranty(): Boolean = remoteConfig.getBoolean("contracts_and_warranties")

    fun shouldShowOffers(): Boolean = remoteConfig.getBoolean("offers_tab")

    fun shouldShowContactUs(): Boolean = remoteConfig.getBoolean("contact_us_tab")

    fun shouldShowFaq(): Boolean = remoteConfig.getBoolean("faq_tab")

    fun shouldShowAdvices(): Boolean = remoteConfig.getBoolean("advices_tab")

    fun shouldShowEguides(): Boolean = remoteConfig.getBoolean("eguides_tab")
}

/*
 * Supplies PaymentCardConfig values. The person id and wired token are read from
 * PreferencesManager on every access, so they follow later changes. Country and locale are fixed
 * constructor arguments, and the API key comes from TargetApi.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi

class SessionConfig(private val prefs: PreferencesManager, private val targetApi: TargetApi, private val countryValue: String, private val localeValue: String) : PaymentCardConfig {
    override val personId: String
        get() = prefs.personId

    override val country: String
        get() = countryValue

    override val locale: String
        get() = localeValue

    override val wiredToken: String
        get() = prefs.wiredToken

    override val targetApiKey: String
        get() = targetApi.apikey
}

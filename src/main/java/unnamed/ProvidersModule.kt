/*
 * Supplies small values by hand: an API key and target from the wired API config, country and
 * language from the build variant, and fixed brand and environment strings.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect

class ProvidersModule() {

    fun provideApikey(wiredApi: WiredApiConnect): TargetApi {
        return TargetApi(wiredApi.apiKey, wiredApi.target)
    }

    fun provideCountry(buildUtils: BuildVariantUtils): String {
        return buildUtils.buildCountry
    }

    fun provideLanguage(buildUtils: BuildVariantUtils): String {
        return buildUtils.buildLanguage
    }

    internal fun provideLocale(country: String, lang: String): String {
        // Joins language and country with a hyphen; "fr" and "FR" give "fr-FR".
        return String.format("%s-%s", lang, country)
    }

    internal fun provideUserEmail(prefs: PreferencesManager): String {
        return prefs.loginId
    }

    internal fun provideBrand(): String {
        return "RENAULT"
    }

    internal fun provideEnvironment(): String {
        return "prod"
    }

}

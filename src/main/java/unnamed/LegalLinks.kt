/*
 * Builds legal-page URLs from remote config templates, replacing {lang} and a lowercased {country}
 * from build settings; both lateinit fields must be assigned before any getter runs.
 */
package unnamed

class LegalLinks {
    lateinit var remoteConfig: RemoteConfig
    lateinit var buildUtils: BuildVariantUtils

    /**
     * Null when the config key yields null; recomputed on every read.
     */
    val cguUrl: String?
        get() = remoteConfig.getString("legal_cgu")
                ?.replace("{lang}", buildUtils.buildLanguage)
                ?.replace("{country}", buildUtils.buildCountry.lowercase())

    val legalInfoUrl: String?
        get() = remoteConfig.getString("legal_information")
                ?.replace("{lang}", buildUtils.buildLanguage)
                ?.replace("{country}", buildUtils.buildCountry.lowercase())

    val dataPrivacyUrl: String?
        get() = remoteConfig.getString("legal_data_privacy")
                ?.replace("{lang}", buildUtils.buildLanguage)
                ?.replace("{country}", buildUtils.buildCountry.lowercase())

    companion object
}

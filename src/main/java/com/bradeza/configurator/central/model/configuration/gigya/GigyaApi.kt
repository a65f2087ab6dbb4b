/*
 * Chooses which configured Gigya server, production or validation, callers reach, and exposes its
 * address and key through GigyaApiConnect. Both properties call getGigyaApi again on every read,
 * so a changed stored environment applies on the next access without rebuilding this object. Other
 * builds use the argument, default "prod", unchanged.
 */
package com.bradeza.configurator.central.model.configuration.gigya

import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.TargetApi
import unnamed.BuildVariantUtils
import unnamed.PreferencesManager
import java.util.Locale

class GigyaApi(
    val konfig: Konfig,
    val prefs: PreferencesManager,
    val buildUtils: BuildVariantUtils,
) : GigyaApiConnect {

    fun getGigyaApi(
        env: String = "prod",
    ): TargetApi {
        // Valid and dev builds may switch environment through the stored preference
        val targetEnv =
            if (buildUtils.isValidOrDev()) prefs.getString("DYNAMIC_WIRED_ENV", env).lowercase(
                Locale.FRANCE
            )
            else env
        return internalRetrieveTarget(
            flavor = targetEnv
        )
    }

    private fun internalRetrieveTarget(
        flavor: String,
    ): TargetApi {
        // Any environment string not judged production, including an unknown one, gets the
        // validation server.
        return if (buildUtils.isProdEnvironment(flavor)) konfig.servers.gigyaProd
        else konfig.servers.gigyaValid
    }

    override val target: String
        get() = getGigyaApi().target
    override val apiKey: String
        get() = getGigyaApi().apikey

}

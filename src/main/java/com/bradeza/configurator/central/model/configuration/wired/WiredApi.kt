/*
 * Chooses which configured Wired server, production or validation, callers reach, and exposes its
 * address and key through WiredApiConnect. Both properties call getWiredApi again on every read,
 * so a changed stored environment applies on the next access without rebuilding this object. Other
 * builds use the argument, default "prod", unchanged.
 */
package com.bradeza.configurator.central.model.configuration.wired

import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.TargetApi
import unnamed.BuildVariantUtils
import unnamed.PreferencesManager
import java.util.Locale

class WiredApi(
    val konfig: Konfig,
    val prefs: PreferencesManager,
    val buildUtils: BuildVariantUtils,
) : WiredApiConnect {

    fun getWiredApi(
        env: String = "prod",
    ): TargetApi {
        // Valid and dev builds may switch environment through the stored preference
        val targetEnv =
            if (buildUtils.isValidOrDev()) prefs.getString("DYNAMIC_WIRED_ENV", env).lowercase(
                Locale.FRANCE
            )
            else env
        return internalRetrieveTarget(
            env = targetEnv
        )
    }

    private fun internalRetrieveTarget(
        env: String,
    ): TargetApi {
        // Any environment string not judged production, including an unknown one, gets the
        // validation server.
        return if (buildUtils.isProdEnvironment(env)) konfig.servers.wiredProd
        else konfig.servers.wiredValid
    }

    override val target: String
        get() = getWiredApi().target
    override val apiKey: String
        get() = getWiredApi().apikey


}

/*
 * Lets members of a custom group, switched on by the remote "custom_group" flag, see per-group
 * overrides for booleans, longs and strings. Each getter checks the flag, asks CustomGroupHandler
 * for an override, and otherwise returns the remote value; string maps are never overridden.
 */
package unnamed

import com.bradeza.configurator.central.R
import io.reactivex.Single

class CustomGroupConfigSource(
    private val firebaseRemoteConfig: FirebaseConfigSource,
    private val customGroupHandler: CustomGroupHandler
) : RemoteConfig {

    override fun fetch(): Single<Boolean> {
        // Settings and defaults are applied before every fetch, so keys missing remotely read the
        // bundled XML values.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)

        return firebaseRemoteConfig.connectAsync()
    }

    override fun getBoolean(key: String): Boolean {
        if (isCustomGroupEnabled()) {
            val customBooleanValue = customGroupHandler.retrieveOverriddenValue<Boolean>(key)
            if (customBooleanValue != null) {
                return customBooleanValue
            }
        }
        return firebaseRemoteConfig.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        if (isCustomGroupEnabled()) {
            // Moshi reads untyped JSON numbers as Double, so the value is taken as Number; 3.0
            // becomes 3.
            val customLongValue = customGroupHandler.retrieveOverriddenValue<Number>(key)?.toLong()
            if (customLongValue != null) {
                return customLongValue
            }
        }
        return firebaseRemoteConfig.getLong(key)
    }

    override fun getString(key: String): String {
        if (isCustomGroupEnabled()) {
            val customStringValue = customGroupHandler.retrieveOverriddenValue<String?>(key)
            if (customStringValue != null) {
                return customStringValue
            }
        }
        return firebaseRemoteConfig.getString(key)
    }

    override fun getStringMap(key: String): Map<String, String>? {
        return firebaseRemoteConfig.getStringMap(key)
    }

    private fun isCustomGroupEnabled(): Boolean = firebaseRemoteConfig.getBoolean("custom_group")
}

/*
 * Defines the app-facing remote configuration contract: an async fetch plus typed value lookups by
 * key.
 */
package unnamed

import io.reactivex.Single

interface RemoteConfig {

    fun fetch(): Single<Boolean>

    fun getBoolean(key: String): Boolean

    fun getString(key: String): String

    fun getLong(key: String): Long

    fun getStringMap(key: String): Map<String, String>?
}

/*
 * Abstracts Firebase Remote Config behind an interface; the nested implementation applies fetch
 * settings and defaults, turns the fetch-and-activate task into an RxJava Single, and reads typed
 * values, passing string values to JsonMapper2's toMap for maps.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.CancellationException

interface FirebaseConfigSource {

    fun setDefaults(resId: Int)

    fun connectAsync(): Single<Boolean>

    fun getBoolean(key: String): Boolean

    fun getString(key: String): String

    fun getLong(key: String): Long

    fun getStringMap(key: String): Map<String, String>?

    class FirebaseConfigSourceImpl(
        val firebase: FirebaseRemoteConfig,
        val moshiUtils: JsonMapper2
    ) : FirebaseConfigSource {

        override fun setDefaults(resId: Int) {
            // The minimum fetch interval comes from CacheExpiration, which returns 30 minutes,
            // that is 1800 seconds.
            val firebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(EnvironmentChecker.isEnvTest("prod"))
                .setMinimumFetchIntervalInSeconds(CacheExpiration.findExpirationValue())
                .build()

            firebase.setConfigSettings(firebaseRemoteConfigSettings)

            // setDefaults must run before values are read, or keys absent remotely return
            // Firebase's static defaults: false, an empty string or 0.
            firebase.setDefaults(resId)
        }

        // The Single emits the task's Boolean, which Firebase sets true when newly fetched values
        // were activated.
        override fun connectAsync(): Single<Boolean> =
            Single.create { emitter: SingleEmitter<Boolean> ->
                firebase.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val result = task.result
                            // A successful task with a null result is still reported as an error,
                            // since a Single cannot emit null.
                            if (result == null) {
                                emitter.onError(IllegalStateException("Task $task returned empty result"))
                            } else {
                                emitter.onSuccess(result)
                            }
                        } else {
                            // Cancellation is checked first, then the task's own exception, with a
                            // bare IllegalStateException when neither applies.
                            val e = when {
                                task.isCanceled -> CancellationException("Task $task cancelled")
                                task.exception != null -> task.exception
                                else -> IllegalStateException()
                            }
                            emitter.onError(e!!)
                        }
                    }
            }

        override fun getBoolean(key: String): Boolean =
            firebase.getBoolean(key)

        override fun getString(key: String): String =
            firebase.getString(key)

        override fun getLong(key: String): Long =
            firebase.getLong(key)

        override fun getStringMap(key: String): Map<String, String>? =
            moshiUtils.toMap(firebase.getString(key))
    }
}

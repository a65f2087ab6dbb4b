/*
 * Resolves per-user override values from two JSON documents held in remote config: group-to-emails
 * lists and group-to-properties maps.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.HashMap

class CustomGroupHandler(
    private val firebaseRemoteConfig: FirebaseConfigSource,
    val userEmail: String
) {
    /**
     * Both maps are parsed once on first access, so a later fetch does not refresh them.
     */
    val customGroupProperties by lazy {
        getObject<Map<String, Map<String, Any>>>("custom_group_properties")
    }

    /**
     * Inverts group-to-emails into email-to-group; an email listed in several groups keeps the
     * last group iterated.
     */
    val customGroupEmails: Map<String, String>? by lazy {
        val emailsMap = getObject<Map<String, List<String>>>("custom_group_emails")
        val userGroupMap = HashMap<String, String>()
        emailsMap?.forEach { (groupName, emailList) ->
            for (email in emailList) {
                userGroupMap[email] = groupName
            }
        }
        userGroupMap
    }

    inline fun <reified T> retrieveOverriddenValue(key: String): T? {
        // A missing step or a value of another type yields null.
        return customGroupProperties?.get(customGroupEmails?.get(userEmail))?.get(key) as? T
    }

    private inline fun <reified T> getObject(key: String): T? {
        try {
            val moshi = MoshiProvider2.moshi
            return moshi.adapter(T::class.java).lenient().fromJson(firebaseRemoteConfig.getString(key))
        } catch (exception: IOException) {
        } catch (exception: JsonDataException) {
        }
        return null
    }
}

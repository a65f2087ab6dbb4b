package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import java.io.IOException

class JsonMapper2(val moshi: Moshi) {

    /**
     * Returns null for null or empty input and for any JSON Moshi rejects, so callers never see a
     * parse exception.
     */
    private inline fun <reified T> jsonSafer(json: String?): T? {
        var result: T? = null
        if (!json.isNullOrEmpty()) {
            try {
                result = moshi.adapter(T::class.java).fromJson(json)
            }
            catch (e: IllegalArgumentException) {
                // do nothing, it's how Moshi works to signal errors
            }
            catch (e: JsonDataException) {
                // do nothing, it's how Moshi works to signal errors
            }
            catch (e: IOException) {
                // do nothing, it's how Moshi works to signal errors
            }

        }
        return result
    }

    /**
     * Never returns null: bad, empty or null input gives an empty map. The adapter is built from
     * the raw Map class, so value types are not checked against String.
     */
    fun toMap(json: String?): Map<String, String> {
        var result: Map<String, String>? = null
        if (!json.isNullOrEmpty()) {

            try {
                result = moshi.adapter<Map<String, String>>(Map::class.java).fromJson(json)
            }
            catch (e: IllegalArgumentException) {
                // do nothing, it's how Moshi works to signal errors
            }
            catch (e: JsonDataException) {
                // do nothing, it's how Moshi works to signal errors
            }
            catch (e: IOException) {
                // do nothing, it's how Moshi works to signal errors
            }

        }
        // Also covers the literal JSON "null", which Moshi parses to null.
        if (result == null) {
            result = emptyMap<String, String>()
        }

        return result
    }
}

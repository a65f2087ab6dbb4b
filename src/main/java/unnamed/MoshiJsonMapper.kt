/*
 * Moshi-based JSON conversion for single objects and lists, sharing one Moshi built lazily on
 * first use.
 */
package unnamed

import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

object MoshiJsonMapper {
    private val moshiLazy = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    @JvmStatic
    val moshi: Moshi by moshiLazy

    /**
     * Null input, bad JSON or mismatched data all yield null instead of throwing.
     */
    @JvmStatic
    fun <T> fromJson(cl: Class<T>, json: String?): T? =
        if (json != null) {
            try {
                moshi.adapter(cl).fromJson(json)
            } catch (e: JsonDataException) {
                null
            } catch (e: IOException) {
                null
            }
        } else null

    /**
     * Null data gives null rather than the JSON literal null.
     */
    fun <T> toJson(cl: Class<T>, data: T?): String? =
        data?.let { moshi.adapter(cl).toJson(it) }

    /**
     * Null or empty lists give null, not "[]".
     */
    fun <T> toJsonList(cl: Class<T>, data: List<T>?): String? =
        if (data != null && !data.isEmpty()) {
            val type = Types.newParameterizedType(List::class.java, cl)
            moshi.adapter<List<T>>(type).toJson(data)
        } else null

    /**
     * Null input gives an empty list, but malformed JSON still throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <T> fromJsonList(json: String?, cl: Class<T>): List<T>? =
        if (json != null) {
            val type = Types.newParameterizedType(List::class.java, cl)
            moshi.adapter<List<T>>(type).fromJson(json)
        } else emptyList()
}

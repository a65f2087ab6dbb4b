package unnamed

import com.squareup.moshi.Types

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

object JsonFileHelper {
    private val moshiLazy = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    @JvmStatic
    val moshi: Moshi by moshiLazy

    /**
     * Read a JSON file and convert its content to an object.
     *
     * @param jsonFile The JSON file to read
     * @return The content of the JSON file as an object of type [T]
     */
    @JvmStatic
    @Throws(IOException::class)
    inline fun <reified T> readJSON(jsonFile: File): T? {
        // The reader is closed even if reading fails.
        val jsonContent = jsonFile.bufferedReader().use { it.readText() }
        return stringToJson(jsonContent)
    }

    @Throws(IOException::class)
    fun readAssetFile(context: Context, fileName: String): String? {
        var jsonContent: String? = null
        // Opening an asset that does not exist throws IOException. A null result is not possible
        // after a successful read.
        context.assets.open(fileName).bufferedReader().use {
            jsonContent = it.readText()
        }
        return jsonContent
    }

    // JSON without a list
    @Throws(IOException::class)
    inline fun <reified T> stringToJson(jsonContent: String): T? {
        // T is reified, so generic type arguments of T are erased. Use stringToJsonList for lists.
        val jsonAdapter = moshi.adapter(T::class.java)
        return jsonAdapter.fromJson(jsonContent)
    }

    // JSON with a list
    @Throws(IOException::class)
    inline fun <reified U> stringToJsonList(jsonContent: String): List<U>? {
        val type: Type = Types.newParameterizedType(List::class.java, U::class.java)
        val jsonAdapter = moshi.adapter<List<U>>(type)
        return jsonAdapter.fromJson(jsonContent)
    }

    /**
     * Convert a list to JSON.
     *
     * @param list The list to convert
     * @return The JSON string, or an empty string if the list is null or empty
     */
    inline fun <reified U> ListToJson(list: List<U>?): String {
        return if (list != null && !list.isEmpty()) {
            val type: Type = Types.newParameterizedType(List::class.java, U::class.java)
            val jsonAdapter = moshi.adapter<List<U>>(type)
            jsonAdapter.toJson(list)
        } else ""
    }

    /**
     * Read the JSON content and convert it to an object instance.
     *
     * @param jsonContent A string with the JSON content
     * @return The JSON content converted to an instance of [cl]
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <T> toObject(jsonContent: String, cl: Class<T>): T? {
        val jsonAdapter = moshi.adapter(cl)
        return jsonAdapter.fromJson(jsonContent)
    }

    /**
     * Convert an object instance to JSON.
     *
     * @param obj The object to convert to JSON
     * @param cl The class of the object
     * @return The JSON string
     */
    @JvmStatic
    fun <T> toJson(obj: T?, cl: Class<T>): String {
        val jsonAdapter = moshi.adapter(cl)
        // A null obj is written as the JSON literal null.
        return jsonAdapter.toJson(obj)
    }
}

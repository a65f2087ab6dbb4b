/*
 * Wraps the next Moshi adapter for one exact type, so that a decoding failure yields a configured
 * default instead of an exception. The factory matches only when the requested type equals the
 * given class. It gets the delegate through nextAdapter, which skips this factory. Writing goes
 * straight to the delegate.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

//This factory allows to specify default values for your classes in case mapping fails.
class DefaultValueAdapter<T> private constructor(private val delegate: JsonAdapter<T>, private val defaultValue: T? = null) : JsonAdapter<T>() {

    companion object Factory {

        @JvmStatic
        fun <T> newFactory(type: Class<T>, defaultValue: T? = null) = object : JsonAdapter.Factory {
            override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (type != requestedType) return null
                return DefaultValueAdapter(moshi.nextAdapter<T>(this, type, annotations), defaultValue)
            }
        }
    }

    override fun fromJson(reader: JsonReader): T? {
        try {
            // Reading the whole value first consumes it even when mapping fails, so the
            // surrounding parse can go on past it.
            return delegate.fromJsonValue(reader.readJsonValue())
        } catch (e: Exception) {
            // mapping failed, fall back to the default value
        }

        // This is null unless a default was passed to newFactory.
        return defaultValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }
}

/*
 * Converts Offers to and from a JSON object with car and user keys, sharing one Boolean adapter
 * for both. Missing keys fall back to the constructor defaults, while an explicit null is
 * rejected. toJson always writes both keys.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffersJsonAdapter(moshi: Moshi) : JsonAdapter<Offers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("car", "user")
    /**
     * Used for both car and user, though it is registered under the name car.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, Collections.emptySet(), "car")

    override fun fromJson(reader: JsonReader): Offers {
        reader.beginObject()
        var car: Boolean? = null
        var user: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    car = booleanAdapter.fromJson(reader)
                    // A null result throws, so JSON null is not treated like a missing key.
                    if (car == null) {
                        throw JsonDataException("Non-null value 'car' was null at ${reader.path}")
                    }
                }
                1 -> {
                    user = booleanAdapter.fromJson(reader)
                    if (user == null) {
                        throw JsonDataException("Non-null value 'user' was null at ${reader.path}")
                    }
                }
                // -1: name not among the options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Builds a default Offers and copies over only the values that were read: {"car":true}
        // gives car = true, user = false, and {} gives both false.
        val offers = Offers()
        return offers.copy(car ?: offers.car, user ?: offers.user)
    }

    override fun toJson(writer: JsonWriter, value: Offers?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        booleanAdapter.toJson(writer, value.car)
        writer.name("user")
        booleanAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Offers)"
    }
}

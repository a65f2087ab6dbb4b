/*
 * Converts between JSON objects and SendToCarDestination with Moshi. Three delegate adapters are
 * resolved once from the Moshi instance and shared: one for all Int properties, one for all
 * nullable strings and one for both coordinates. fromJson collects each recognised key into a
 * local, skips unknown keys and then builds the data class, filling absent Int keys with defaults.
 * toJson writes all ten keys back in a fixed order.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendToCarDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<SendToCarDestination>() {
    /**
     * selectName returns the index in this list, and the when in fromJson maps indices 0 to 9 to
     * properties in this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "latitude",
        "longitude",
        "address",
        "latitudeMode",
        "longitudeMode",
        "locationType",
        "calculationCondition",
        "googlePlaceId"
    )
    /**
     * Shared by id, latitudeMode, longitudeMode, locationType and calculationCondition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        Collections.emptySet(),
        "id"
    )
    /**
     * Shared by name, address and googlePlaceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "name"
    )
    /**
     * The boxed Double type lets a JSON null come back as null for latitude and longitude instead
     * of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        Collections.emptySet(),
        "latitude"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SendToCarDestination)"

    /**
     * An explicit null for any Int key throws, and a missing Int key falls back to a default.
     * Example: {"latitude":48.8} gives id 1, locationType 1, the other modes and
     * calculationCondition 0, and null strings, while {"locationType":null} throws
     * JsonDataException.
     */
    override fun fromJson(reader: JsonReader): SendToCarDestination {
        return reader.beginObject().run {
            // A local left null means its key was absent, except for the nullable properties,
            // where null also covers an explicit JSON null.
            var id: Int? = null
            var name: String? = null
            var latitude: Double? = null
            var longitude: Double? = null
            var address: String? = null
            var latitudeMode: Int? = null
            var longitudeMode: Int? = null
            var locationType: Int? = null
            var calculationCondition: Int? = null
            var googlePlaceId: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    // Absent and explicit null give the same result for the string and Double
                    // properties.
                    1 -> name = nullableStringAdapter.fromJson(reader)
                    2 -> latitude = nullableDoubleAdapter.fromJson(reader)
                    3 -> longitude = nullableDoubleAdapter.fromJson(reader)
                    4 -> address = nullableStringAdapter.fromJson(reader)
                    5 -> latitudeMode = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'latitudeMode' was null at ${reader.path}")
                    6 -> longitudeMode = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'longitudeMode' was null at ${reader.path}")
                    7 -> locationType = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'locationType' was null at ${reader.path}")
                    8 -> calculationCondition = intAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'calculationCondition' was null at ${reader.path}"
                        )
                    9 -> googlePlaceId = nullableStringAdapter.fromJson(reader)

                    -1 -> {
                        // Unknown key
                        reader.skipName()
                        // skipValue consumes the complete value, including nested containers, so
                        // the next hasNext sees the following key.
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace so the caller's reader sits just after this object.
            reader.endObject()

            // These fallback values repeat the data class defaults, so a change to a default there
            // has to be repeated here.
            SendToCarDestination(
                id = id ?: 1,
                name = name,
                latitude = latitude,
                longitude = longitude,
                address = address,
                latitudeMode = latitudeMode ?: 0,
                longitudeMode = longitudeMode ?: 0,
                locationType = locationType ?: 1,
                calculationCondition = calculationCondition ?: 0,
                googlePlaceId = googlePlaceId
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null. With Moshi's default writer settings,
     * a key whose nullable value is null is dropped unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: SendToCarDestination?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().run {
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("latitude")
            nullableDoubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            nullableDoubleAdapter.toJson(writer, value.longitude)
            writer.name("address")
            nullableStringAdapter.toJson(writer, value.address)
            writer.name("latitudeMode")
            intAdapter.toJson(writer, value.latitudeMode)
            writer.name("longitudeMode")
            intAdapter.toJson(writer, value.longitudeMode)
            writer.name("locationType")
            intAdapter.toJson(writer, value.locationType)
            writer.name("calculationCondition")
            intAdapter.toJson(writer, value.calculationCondition)
            writer.name("googlePlaceId")
            nullableStringAdapter.toJson(writer, value.googlePlaceId)

            writer.endObject()
        }
    }
}

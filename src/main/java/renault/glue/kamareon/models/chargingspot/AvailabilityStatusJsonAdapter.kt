/*
 * Converts an AvailabilityStatus to and from a JSON object with a string status and an integer
 * spot count. Each value goes through a nullable adapter taken from Moshi once, at construction.
 * fromJson reads the names in any order, skips unknown ones and builds the object after the
 * closing brace. toJson writes both names in a fixed order and throws on a null status.
 */
package renault.glue.kamareon.models.chargingspot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

/**
 * JSON serialize / deserialize.
 *
 * The purpose of this class is to convert an object to/from JSON
 */
class AvailabilityStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityStatus>() {

    /**
     * Index 0 is the status and index 1 is the count; these indices must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "usabilityStatus",
        "availableSpotsNumber",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "usabilityStatus",
    )

    /**
     * The boxed Integer type is requested so that a JSON null comes back as a Kotlin null, where a
     * primitive int could not hold it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        Collections.emptySet(),
        "availableSpotsNumber",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AvailabilityStatus? {
        reader.beginObject()
        var usabilityStatus: String? = null
        // Keys missing from the JSON leave these values null, so {} parses to a status with both
        // fields null.
        var availableSpotsNumber: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usabilityStatus = nullableStringAdapter.fromJson(reader)
                1 -> availableSpotsNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityStatus(
            usabilityStatus,
            availableSpotsNumber,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, status: AvailabilityStatus?) {
        // Only the status object itself must be non-null; its null fields are passed on to the
        // inner adapters.
        if (status == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usabilityStatus")
        nullableStringAdapter.toJson(writer, status.usabilityStatus)
        writer.name("availableSpotsNumber")
        nullableIntAdapter.toJson(writer, status.availableSpotsNumber)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AvailabilityStatus)"
    }
}

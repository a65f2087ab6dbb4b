/*
 * Converts CarLocation to and from JSON with Moshi. For each of the three keys, fromJson records
 * both the value and whether the key appeared. It then applies only the keys that appeared onto a
 * default CarLocation, so an explicit JSON null and an absent key are kept apart. toJson writes
 * all three keys back. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package renault.glue.kamareon.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarLocationJsonAdapter(moshi: Moshi) : JsonAdapter<CarLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastUpdateTime",
        "gpsLongitude",
        "gpsLatitude",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastUpdateTime",
    )

    /**
     * The boxed Double type lets a JSON null read as null instead of failing, and this one adapter
     * serves both coordinates.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "gpsLongitude",
    )

    override fun fromJson(reader: JsonReader): CarLocation {
        var lastUpdateTime: String? = null
        var lastUpdateTime_isPresent = false
        var gpsLongitude: Double? = null
        var gpsLongitude_isPresent = false
        var gpsLatitude: Double? = null
        var gpsLatitude_isPresent = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"gpsLatitude": null, "speed": 3} sets only gpsLatitude_isPresent, skips
            // speed under -1, and leaves the other two fields at their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    lastUpdateTime = nullableStringAdapter.fromJson(reader)
                    lastUpdateTime_isPresent = true
                }
                1 -> {
                    gpsLongitude = nullableDoubleAdapter.fromJson(reader)
                    gpsLongitude_isPresent = true
                }
                2 -> {
                    gpsLatitude = nullableDoubleAdapter.fromJson(reader)
                    gpsLatitude_isPresent = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields absent from the JSON keep the constructor defaults.
        val result = CarLocation()
        return result.copy(
            lastUpdateTime = if (lastUpdateTime_isPresent) lastUpdateTime else result.lastUpdateTime,
            gpsLongitude = if (gpsLongitude_isPresent) gpsLongitude else result.gpsLongitude,
            gpsLatitude = if (gpsLatitude_isPresent) gpsLatitude else result.gpsLatitude,
        )
    }

    /**
     * Every key is written even when its value is null; whether a null name and value pair is
     * emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdateTime"); nullableStringAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("gpsLongitude"); nullableDoubleAdapter.toJson(writer, value.gpsLongitude)
        writer.name("gpsLatitude"); nullableDoubleAdapter.toJson(writer, value.gpsLatitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarLocation)"
}

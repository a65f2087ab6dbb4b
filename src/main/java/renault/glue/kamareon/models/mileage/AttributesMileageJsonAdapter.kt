/*
 * Converts AttributesMileage to and from a JSON object with the keys totalMileage and
 * fuelAutonomy. Reading walks the object once and matches each key to its index in the options
 * table. Both values go through one shared nullable Double adapter, and unknown keys are skipped.
 * Writing always emits both keys and writes null values as JSON null.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributesMileageJsonAdapter(moshi: Moshi) : JsonAdapter<AttributesMileage>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("totalMileage", "fuelAutonomy")

    /**
     * One adapter serves both fields; javaObjectType requests the boxed Double, matching the
     * nullable Double? properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "totalMileage")

    override fun fromJson(reader: JsonReader): AttributesMileage {
        var totalMileage0: Double? = null
        var fuelAutonomy1: Double? = null
        // The _set flags tell an explicit JSON null apart from an absent key, though both end as
        // null here because the defaults are null.
        var totalMileage_set = false
        var fuelAutonomy_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalMileage0 = nullableDoubleAdapter.fromJson(reader)
                    totalMileage_set = true
                }
                1 -> {
                    fuelAutonomy1 = nullableDoubleAdapter.fromJson(reader)
                    fuelAutonomy_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from a default instance and copying in only the keys that appeared keeps the
        // constructor defaults for absent keys; a repeated key keeps its last value.
        var result = AttributesMileage()
        return result.copy(
                if (totalMileage_set) totalMileage0 else result.totalMileage,
                if (fuelAutonomy_set) fuelAutonomy1 else result.fuelAutonomy)
    }

    override fun toJson(writer: JsonWriter, value: AttributesMileage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalMileage")
        nullableDoubleAdapter.toJson(writer, value.totalMileage)
        writer.name("fuelAutonomy")
        nullableDoubleAdapter.toJson(writer, value.fuelAutonomy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributesMileage)"
}

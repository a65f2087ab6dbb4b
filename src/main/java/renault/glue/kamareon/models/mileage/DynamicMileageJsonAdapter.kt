/*
 * Converts DynamicMileage to and from a JSON object with the keys vin, data and lastUpdateDate.
 * Reading dispatches on each key's index in the options list. vin goes through a non-null String
 * adapter, data through the DataMileage adapter, which in turn reads the attributes, and
 * lastUpdateDate through a nullable String adapter; unknown keys are skipped. Writing emits all
 * three keys in that order.
 */
package renault.glue.kamareon.models.mileage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicMileageJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicMileage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vin", "data", "lastUpdateDate")

    /**
     * Typed as non-null String to match the vin property, yet fromJson still checks its result for
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vin")

    private val nullableDataMileageAdapter: JsonAdapter<DataMileage?> =
            moshi.adapter(DataMileage::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastUpdateDate")

    override fun fromJson(reader: JsonReader): DynamicMileage {
        var vin0: String? = null
        var data1: DataMileage? = null
        var lastUpdateDate2: String? = null
        var vin_set = false
        var data_set = false
        var lastUpdateDate_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for vin fails with a JsonDataException naming the reader
                    // path, so null never reaches the non-null property.
                    vin0 = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
                    vin_set = true
                }
                1 -> {
                    data1 = nullableDataMileageAdapter.fromJson(reader)
                    data_set = true
                }
                2 -> {
                    lastUpdateDate2 = nullableStringAdapter.fromJson(reader)
                    lastUpdateDate_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = DynamicMileage()
        // vin0 cannot be null once vin_set is true, because the null case threw above; a missing
        // vin key falls back to the empty-string default.
        return result.copy(
                if (vin_set) vin0!! else result.vin,
                if (data_set) data1 else result.data,
                if (lastUpdateDate_set) lastUpdateDate2 else result.lastUpdateDate)
    }

    override fun toJson(writer: JsonWriter, value: DynamicMileage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("data")
        nullableDataMileageAdapter.toJson(writer, value.data)
        writer.name("lastUpdateDate")
        nullableStringAdapter.toJson(writer, value.lastUpdateDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DynamicMileage)"
}

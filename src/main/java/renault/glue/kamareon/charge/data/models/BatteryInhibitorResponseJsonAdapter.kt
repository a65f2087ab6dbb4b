/*
 * Reads and writes a BatteryInhibitorResponse as a JSON object with the keys vin, lastUpdateTime
 * and batteryInhibitorStatus. fromJson stores each known key in a local variable and skips unknown
 * keys. It then copies only the keys it saw onto a default-constructed instance, so missing keys
 * keep the class defaults. toJson always writes all three keys, including null values.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BatteryInhibitorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BatteryInhibitorResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is vin, 1 is lastUpdateTime and
     * 2 is batteryInhibitorStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vin", "lastUpdateTime", "batteryInhibitorStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "vin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "lastUpdateTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "batteryInhibitorStatus")

    override fun fromJson(reader: JsonReader): BatteryInhibitorResponse {
        var vin: String? = null
        var lastUpdateTime: String? = null
        // These flags let an explicit JSON null replace the default, while an absent key leaves
        // the default in place.
        var lastUpdateTimeSet: Boolean = false
        var batteryInhibitorStatus: Int? = null
        var batteryInhibitorStatusSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vin = stringAdapter.fromJson(reader)
                    // A vin key that is present must not be null: {"vin":null} fails, and the
                    // message includes the reader path.
                    if (vin == null) {
                        throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
                    }
                }

                1 -> {
                    lastUpdateTime = nullableStringAdapter.fromJson(reader)
                    lastUpdateTimeSet = true
                }

                2 -> {
                    batteryInhibitorStatus = nullableIntAdapter.fromJson(reader)
                    batteryInhibitorStatusSet = true
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: BatteryInhibitorResponse = BatteryInhibitorResponse()
        // vin uses the elvis operator instead of a flag, because it can only be null here when the
        // key was absent.
        return result.copy(vin = vin ?: result.vin,
            lastUpdateTime = if (lastUpdateTimeSet) lastUpdateTime else result.lastUpdateTime,
            batteryInhibitorStatus = if (batteryInhibitorStatusSet) batteryInhibitorStatus
            else result.batteryInhibitorStatus)
    }

    override fun toJson(writer: JsonWriter, value: BatteryInhibitorResponse?) {
        if (value == null) {
            // Input must not be null; callers who need null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("lastUpdateTime")
        nullableStringAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("batteryInhibitorStatus")
        nullableIntAdapter.toJson(writer, value.batteryInhibitorStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatteryInhibitorResponse)"
}

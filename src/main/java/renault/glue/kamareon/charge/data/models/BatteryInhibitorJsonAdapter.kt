/*
 * Moshi adapter for BatteryInhibitor that scans the object once, keeps each known field it meets
 * and skips unknown ones, then copies the collected values onto a default instance. Non-null
 * fields reject explicit nulls. The nullable ones also track whether they were present at all, so
 * an absent key and a null value stay distinct.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BatteryInhibitorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BatteryInhibitor>() {
    /**
     * The order fixes the indexes 0 to 3 that selectName returns, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "vin", "lastUpdateTime", "batteryInhibitorStatus", "lastUpdateCacheInMilli")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "lastUpdateTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "batteryInhibitorStatus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "lastUpdateCacheInMilli")

    override fun fromJson(reader: JsonReader): BatteryInhibitor {
        var vin: String? = null
        var lastUpdateTime: String? = null
        var batteryInhibitorStatus: Int? = null
        // A plain null cannot tell a missing key from an explicit null, so these flags record
        // presence for the two nullable fields.
        var lastUpdateTimeSet = false
        var batteryInhibitorStatusSet = false
        var lastUpdateCacheInMilli: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vin = stringAdapter.fromJson(reader)
                    if (vin == null) {
                        throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
                    }
                }
                1 -> {
                    lastUpdateTime = nullableStringAdapter.fromJson(reader)
                    lastUpdateTimeSet = true
                }
                // An explicit null is kept, so {"batteryInhibitorStatus":null} yields null, which
                // toDTO treats as not blocked, while an absent key keeps the default 2.
                2 -> {
                    batteryInhibitorStatus = nullableIntAdapter.fromJson(reader)
                    batteryInhibitorStatusSet = true
                }
                3 -> {
                    lastUpdateCacheInMilli = longAdapter.fromJson(reader)
                    // The cache timestamp is non-null, so an explicit null in stored JSON fails
                    // rather than falling back to a default.
                    if (lastUpdateCacheInMilli == null) {
                        throw JsonDataException("Non-null value 'lastUpdateCacheInMilli' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Creating the default instance runs System.currentTimeMillis, so JSON without
        // lastUpdateCacheInMilli gets the parse time as its cache stamp, and a missing vin becomes
        // the empty string.
        val batteryInhibitor = BatteryInhibitor()
        return batteryInhibitor.copy(
                vin = vin ?: batteryInhibitor.vin,
                lastUpdateTime = if (lastUpdateTimeSet) lastUpdateTime else batteryInhibitor.lastUpdateTime,
                batteryInhibitorStatus = if (batteryInhibitorStatusSet) batteryInhibitorStatus else
                    batteryInhibitor.batteryInhibitorStatus,
                lastUpdateCacheInMilli = lastUpdateCacheInMilli ?: batteryInhibitor.lastUpdateCacheInMilli
        )
    }

    /**
     * Writes the four properties in a fixed order, including the local cache timestamp, so reading
     * the output back restores the stamp instead of resetting it.
     */
    override fun toJson(
            writer: JsonWriter,
            value: BatteryInhibitor?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("lastUpdateTime")
        nullableStringAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("batteryInhibitorStatus")
        nullableIntAdapter.toJson(writer, value.batteryInhibitorStatus)
        writer.name("lastUpdateCacheInMilli")
        longAdapter.toJson(writer, value.lastUpdateCacheInMilli)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatteryInhibitor)"
}

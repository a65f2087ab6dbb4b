/*
 * Converts BatteryStatus to and from a flat JSON object of ten keys, using three shared Moshi
 * adapters for nullable String, Int and Float values. fromJson walks the object once, matching
 * each name against the options list. It stores each matched value with a flag saying the key was
 * seen, and then builds the result by copying over a default BatteryStatus. toJson writes the same
 * ten names in the same order and rejects a null value unless the adapter is wrapped with
 * nullSafe.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BatteryStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryStatus>() {
    /**
     * selectName returns the index into this list, so the branch numbers 0 to 9 in fromJson depend
     * on this exact order. Adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "batteryLevel",
        "batteryTemperature",
        "batteryAutonomy",
        "batteryCapacity",
        "batteryAvailableEnergy",
        "plugStatus",
        "chargingStatus",
        "chargingRemainingTime",
        "chargingInstantaneousPower"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")

    /**
     * One Int? adapter serves all seven Int fields, and the field name passed here is just the
     * first field that uses it. The Float? adapter below likewise serves both chargingStatus and
     * chargingInstantaneousPower.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "batteryLevel")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "chargingStatus")

    /**
     * Gives a fixed label for the adapter when it is printed, for example in Moshi error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BatteryStatus)"
    }

    /**
     * For the input {"batteryLevel":80,"plugStatus":null,"extra":1}, batteryLevel becomes 80 and
     * plugStatus is set to null with its flag raised. The key extra is skipped, and every other
     * field keeps its default.
     */
    override fun fromJson(reader: JsonReader): BatteryStatus {
        reader.beginObject()
        var timestamp: String? = null
        var batteryLevel: Int? = null
        var batteryTemperature: Int? = null
        var batteryAutonomy: Int? = null
        var batteryCapacity: Int? = null
        var batteryAvailableEnergy: Int? = null
        var plugStatus: Int? = null
        var chargingStatus: Float? = null
        var chargingRemainingTime: Int? = null
        var chargingInstantaneousPower: Float? = null
        var timestampSet = false
        var batteryLevelSet = false
        var batteryTemperatureSet = false
        var batteryAutonomySet = false
        var batteryCapacitySet = false
        var batteryAvailableEnergySet = false
        var plugStatusSet = false
        var chargingStatusSet = false
        var chargingRemainingTimeSet = false
        var chargingInstantaneousPowerSet = false
        // Duplicate keys are not rejected: a later occurrence simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is skipped before the value, because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    timestampSet = true
                }
                1 -> {
                    batteryLevel = nullableIntAdapter.fromJson(reader)
                    batteryLevelSet = true
                }
                2 -> {
                    batteryTemperature = nullableIntAdapter.fromJson(reader)
                    batteryTemperatureSet = true
                }
                3 -> {
                    batteryAutonomy = nullableIntAdapter.fromJson(reader)
                    batteryAutonomySet = true
                }
                4 -> {
                    batteryCapacity = nullableIntAdapter.fromJson(reader)
                    batteryCapacitySet = true
                }
                5 -> {
                    batteryAvailableEnergy = nullableIntAdapter.fromJson(reader)
                    batteryAvailableEnergySet = true
                }
                6 -> {
                    plugStatus = nullableIntAdapter.fromJson(reader)
                    plugStatusSet = true
                }
                7 -> {
                    chargingStatus = nullableFloatAdapter.fromJson(reader)
                    chargingStatusSet = true
                }
                8 -> {
                    chargingRemainingTime = nullableIntAdapter.fromJson(reader)
                    chargingRemainingTimeSet = true
                }
                9 -> {
                    chargingInstantaneousPower = nullableFloatAdapter.fromJson(reader)
                    chargingInstantaneousPowerSet = true
                }
            }
        }
        reader.endObject()
        // Every default in BatteryStatus is null, so today the Set flags give the same result as
        // assigning the values directly. They keep the result correct if a non-null default is
        // added.
        val result = BatteryStatus()
        return result.copy(
            timestamp = if (timestampSet) timestamp else result.timestamp,
            batteryLevel = if (batteryLevelSet) batteryLevel else result.batteryLevel,
            batteryTemperature = if (batteryTemperatureSet) batteryTemperature else result.batteryTemperature,
            batteryAutonomy = if (batteryAutonomySet) batteryAutonomy else result.batteryAutonomy,
            batteryCapacity = if (batteryCapacitySet) batteryCapacity else result.batteryCapacity,
            batteryAvailableEnergy = if (batteryAvailableEnergySet) batteryAvailableEnergy else result.batteryAvailableEnergy,
            plugStatus = if (plugStatusSet) plugStatus else result.plugStatus,
            chargingStatus = if (chargingStatusSet) chargingStatus else result.chargingStatus,
            chargingRemainingTime = if (chargingRemainingTimeSet) chargingRemainingTime else result.chargingRemainingTime,
            chargingInstantaneousPower = if (chargingInstantaneousPowerSet) chargingInstantaneousPower else result.chargingInstantaneousPower
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BatteryStatus?
    ) {
        // A null is refused here rather than written as JSON null. Callers that need null output
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written every time. Whether null values actually appear in the output
        // is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value.timestamp)
        writer.name("batteryLevel")
        nullableIntAdapter.toJson(writer, value.batteryLevel)
        writer.name("batteryTemperature")
        nullableIntAdapter.toJson(writer, value.batteryTemperature)
        writer.name("batteryAutonomy")
        nullableIntAdapter.toJson(writer, value.batteryAutonomy)
        writer.name("batteryCapacity")
        nullableIntAdapter.toJson(writer, value.batteryCapacity)
        writer.name("batteryAvailableEnergy")
        nullableIntAdapter.toJson(writer, value.batteryAvailableEnergy)
        writer.name("plugStatus")
        nullableIntAdapter.toJson(writer, value.plugStatus)
        writer.name("chargingStatus")
        nullableFloatAdapter.toJson(writer, value.chargingStatus)
        writer.name("chargingRemainingTime")
        nullableIntAdapter.toJson(writer, value.chargingRemainingTime)
        writer.name("chargingInstantaneousPower")
        nullableFloatAdapter.toJson(writer, value.chargingInstantaneousPower)
        writer.endObject()
    }

}

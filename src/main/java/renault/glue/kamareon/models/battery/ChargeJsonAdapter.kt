/*
 * Converts Charge records to and from JSON objects with nine keys, five holding integers and four
 * holding strings. For each key, reading records both its value and whether the key appeared at
 * all. It then starts from a Charge built with its default values and copies in only the keys that
 * appeared. Writing emits all nine keys in the order of the options list. Two shared nullable
 * adapters from the Moshi instance passed in handle every value.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Defines how to convert between Charge and Json representation
 */
class ChargeJsonAdapter(moshi: Moshi) : JsonAdapter<Charge>() {
    /**
     * The position of each key is the index selectName returns, so the when branches in fromJson
     * depend on this order; for example chargeEndDate is index 3 and chargeStartInstantaneousPower
     * is index 8.
     */
    private val options: JsonReader.Options = JsonReader
        .Options
        .of("chargeBatteryLevelRecovered",
            "chargeDuration", "chargeEndBatteryLevel", "chargeEndDate", "chargeEndStatus",
            "chargePower", "chargeStartBatteryLevel", "chargeStartDate", "chargeStartInstantaneousPower")

    /**
     * This single adapter is reused for all five Int fields, not only the one named in the
     * request.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "chargeBatteryLevelRecovered")

    /**
     * Likewise reused for all four String fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "chargeEndDate")

    override fun toString(): String = "GeneratedJsonAdapter(Charge)"

    override fun fromJson(reader: JsonReader): Charge {
        // Each field pairs a has flag with its value so that a key present with JSON null can be
        // told apart from a key that never appeared; the value alone is null in both cases.
        var hasChargeBatteryLevelRecovered = false
        var chargeBatteryLevelRecovered: Int? = null

        var hasChargeDuration = false
        var chargeDuration: Int? = null

        var hasChargeEndBatteryLevel = false
        var chargeEndBatteryLevel: Int? = null

        var hasChargeEndDate = false
        var chargeEndDate: String? = null

        var hasChargeEndStatus = false
        var chargeEndStatus: String? = null

        var hasChargePower = false
        var chargePower: String? = null

        var hasChargeStartBatteryLevel = false
        var chargeStartBatteryLevel: Int? = null

        var hasChargeStartDate = false
        var chargeStartDate: String? = null

        var hasChargeStartInstantaneousPower = false
        var chargeStartInstantaneousPower: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its last occurrence wins and its flag stays true.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chargeBatteryLevelRecovered = nullableIntAdapter.fromJson(reader)
                    hasChargeBatteryLevelRecovered = true
                }
                1 -> {
                    chargeDuration = nullableIntAdapter.fromJson(reader)
                    hasChargeDuration = true
                }
                2 -> {
                    chargeEndBatteryLevel = nullableIntAdapter.fromJson(reader)
                    hasChargeEndBatteryLevel = true
                }
                3 -> {
                    chargeEndDate = nullableStringAdapter.fromJson(reader)
                    hasChargeEndDate = true
                }
                4 -> {
                    chargeEndStatus = nullableStringAdapter.fromJson(reader)
                    hasChargeEndStatus = true
                }
                5 -> {
                    chargePower = nullableStringAdapter.fromJson(reader)
                    hasChargePower = true
                }
                6 -> {
                    chargeStartBatteryLevel = nullableIntAdapter.fromJson(reader)
                    hasChargeStartBatteryLevel = true
                }
                7 -> {
                    chargeStartDate = nullableStringAdapter.fromJson(reader)
                    hasChargeStartDate = true
                }
                8 -> {
                    chargeStartInstantaneousPower = nullableIntAdapter.fromJson(reader)
                    hasChargeStartInstantaneousPower = true
                }
            }
        }
        reader.endObject()
        // Charge() is called with no arguments, so every Charge parameter has a default; those
        // defaults fill any field whose key was missing.
        val result = Charge()
        // copy keeps a value read from JSON, even an explicit null, over the default: with input
        // {"chargeDuration": null} the result has chargeDuration null, while chargeEndDate, absent
        // from the input, keeps whatever Charge() set.
        return result.copy(
            chargeBatteryLevelRecovered = if (hasChargeBatteryLevelRecovered) {
                chargeBatteryLevelRecovered
            } else {
                result.chargeBatteryLevelRecovered
            },
            chargeDuration = if (hasChargeDuration) {
                chargeDuration
            } else {
                result.chargeDuration
            },
            chargeEndBatteryLevel = if (hasChargeEndBatteryLevel) {
                chargeEndBatteryLevel
            } else {
                result.chargeEndBatteryLevel
            },
            chargeEndDate = if (hasChargeEndDate) {
                chargeEndDate
            } else {
                result.chargeEndDate
            },
            chargeEndStatus = if (hasChargeEndStatus) {
                chargeEndStatus
            } else {
                result.chargeEndStatus
            },
            chargePower = if (hasChargePower) {
                chargePower
            } else {
                result.chargePower
            },
            chargeStartBatteryLevel = if (hasChargeStartBatteryLevel) {
                chargeStartBatteryLevel
            } else {
                result.chargeStartBatteryLevel
            },
            chargeStartDate = if (hasChargeStartDate) {
                chargeStartDate
            } else {
                result.chargeStartDate
            },
            chargeStartInstantaneousPower = if (hasChargeStartInstantaneousPower) {
                chargeStartInstantaneousPower
            } else {
                result.chargeStartInstantaneousPower
            }
        )
    }

    /**
     * The null check comes before beginObject, so nothing is written when it throws; callers
     * holding a nullable Charge need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Charge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is written even when its value is null; whether a null value appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("chargeBatteryLevelRecovered")
        nullableIntAdapter.toJson(writer, value.chargeBatteryLevelRecovered)
        writer.name("chargeDuration")
        nullableIntAdapter.toJson(writer, value.chargeDuration)
        writer.name("chargeEndBatteryLevel")
        nullableIntAdapter.toJson(writer, value.chargeEndBatteryLevel)
        writer.name("chargeEndDate")
        nullableStringAdapter.toJson(writer, value.chargeEndDate)
        writer.name("chargeEndStatus")
        nullableStringAdapter.toJson(writer, value.chargeEndStatus)
        writer.name("chargePower")
        nullableStringAdapter.toJson(writer, value.chargePower)
        writer.name("chargeStartBatteryLevel")
        nullableIntAdapter.toJson(writer, value.chargeStartBatteryLevel)
        writer.name("chargeStartDate")
        nullableStringAdapter.toJson(writer, value.chargeStartDate)
        writer.name("chargeStartInstantaneousPower")
        nullableIntAdapter.toJson(writer, value.chargeStartInstantaneousPower)
        writer.endObject()
    }
}

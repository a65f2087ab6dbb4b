/*
 * Converts LockStatus to and from JSON with Moshi, using one nullable String adapter for all seven
 * keys. fromJson reads each known key into a local value, marks it present and skips unknown keys.
 * After the object closes, it copies only the present values over a default LockStatus, so an
 * absent key takes the constructor default while an explicit JSON null stays null. toJson writes
 * all seven keys back in the same order. The locked flag is derived, so it is neither read nor
 * written.
 */
package renault.glue.kamareon.models.lockunlock

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LockStatusJsonAdapter(moshi: Moshi) : JsonAdapter<LockStatus>() {

    /**
     * Indices returned by selectName follow this order and must stay in step with the when
     * branches and the toJson key list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastUpdateTime",
        "lockStatus",
        "doorStatusFrontLeft",
        "doorStatusFrontRight",
        "doorStatusRearLeft",
        "doorStatusRearRight",
        "hatchStatus",
    )

    /**
     * String is looked up as a class, and Moshi's built-in String adapter reads JSON null as null,
     * which the _isPresent flags then record as a present null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastUpdateTime",
    )

    override fun fromJson(reader: JsonReader): LockStatus {
        var lastUpdateTime: String? = null
        var lastUpdateTime_isPresent = false
        var lockStatus: String? = null
        var lockStatus_isPresent = false
        var doorStatusFrontLeft: String? = null
        var doorStatusFrontLeft_isPresent = false
        var doorStatusFrontRight: String? = null
        var doorStatusFrontRight_isPresent = false
        var doorStatusRearLeft: String? = null
        var doorStatusRearLeft_isPresent = false
        var doorStatusRearRight: String? = null
        var doorStatusRearRight_isPresent = false
        var hatchStatus: String? = null
        var hatchStatus_isPresent = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example
            // {"lockStatus":"locked","lockStatus":"unlocked"} yields lockStatus "unlocked" and
            // locked false.
            when (reader.selectName(options)) {
                0 -> {
                    lastUpdateTime = nullableStringAdapter.fromJson(reader)
                    lastUpdateTime_isPresent = true
                }
                1 -> {
                    lockStatus = nullableStringAdapter.fromJson(reader)
                    lockStatus_isPresent = true
                }
                2 -> {
                    doorStatusFrontLeft = nullableStringAdapter.fromJson(reader)
                    doorStatusFrontLeft_isPresent = true
                }
                3 -> {
                    doorStatusFrontRight = nullableStringAdapter.fromJson(reader)
                    doorStatusFrontRight_isPresent = true
                }
                4 -> {
                    doorStatusRearLeft = nullableStringAdapter.fromJson(reader)
                    doorStatusRearLeft_isPresent = true
                }
                5 -> {
                    doorStatusRearRight = nullableStringAdapter.fromJson(reader)
                    doorStatusRearRight_isPresent = true
                }
                6 -> {
                    hatchStatus = nullableStringAdapter.fromJson(reader)
                    hatchStatus_isPresent = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields absent from the JSON keep the constructor defaults.
        val result = LockStatus()
        // With the shown defaults all null, the result matches reading every key as-is; the flags
        // make a difference only for a field whose default is non-null.
        return result.copy(
            lastUpdateTime = if (lastUpdateTime_isPresent) lastUpdateTime else result.lastUpdateTime,
            lockStatus = if (lockStatus_isPresent) lockStatus else result.lockStatus,
            doorStatusFrontLeft = if (doorStatusFrontLeft_isPresent) doorStatusFrontLeft else result.doorStatusFrontLeft,
            doorStatusFrontRight = if (doorStatusFrontRight_isPresent) doorStatusFrontRight else result.doorStatusFrontRight,
            doorStatusRearLeft = if (doorStatusRearLeft_isPresent) doorStatusRearLeft else result.doorStatusRearLeft,
            doorStatusRearRight = if (doorStatusRearRight_isPresent) doorStatusRearRight else result.doorStatusRearRight,
            hatchStatus = if (hatchStatus_isPresent) hatchStatus else result.hatchStatus,
        )
    }

    /**
     * Keys are always written in options order, and null fields go to the writer, whose
     * serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: LockStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdateTime"); nullableStringAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("lockStatus"); nullableStringAdapter.toJson(writer, value.lockStatus)
        writer.name("doorStatusFrontLeft"); nullableStringAdapter.toJson(writer, value.doorStatusFrontLeft)
        writer.name("doorStatusFrontRight"); nullableStringAdapter.toJson(writer, value.doorStatusFrontRight)
        writer.name("doorStatusRearLeft"); nullableStringAdapter.toJson(writer, value.doorStatusRearLeft)
        writer.name("doorStatusRearRight"); nullableStringAdapter.toJson(writer, value.doorStatusRearRight)
        writer.name("hatchStatus"); nullableStringAdapter.toJson(writer, value.hatchStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LockStatus)"
}

/*
 * Reads and writes Attributes as JSON and keeps the class's property defaults for any key the
 * input leaves out. fromJson pairs each of the five values with a flag that records whether its
 * key appeared, which keeps an absent key separate from an explicit JSON null. After the object
 * closes, it builds a default Attributes and copies in only the flagged values. toJson writes all
 * five names in declaration order, using one adapter per value type that is shared across
 * properties.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
    /**
     * Positions 0 to 4 here must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nextHvacStartDate",
            "internalTemperature", "nextTargetTemperature", "externalTemperature", "hvacStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "nextHvacStartDate")

    /**
     * Boxed Integer type, shared by internalTemperature and nextTargetTemperature.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "internalTemperature")

    /**
     * Only externalTemperature is a Double, so this adapter serves one property.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "externalTemperature")

    override fun fromJson(reader: JsonReader): Attributes {
        var nextHvacStartDate: String? = ""
        var internalTemperature: Int? = 0
        var nextTargetTemperature: Int? = 0
        var externalTemperature: Double? = 0.0
        var hvacStatus: String? = ""
        // The starting values of the locals above never reach the result; these flags decide
        // whether the parsed value or the constructor default is kept.
        var nextHvacStartDateSet = false
        var internalTemperatureSet = false
        var nextTargetTemperatureSet = false
        var externalTemperatureSet = false
        var hvacStatusSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and an unknown key returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    nextHvacStartDate = nullableStringAdapter.fromJson(reader)
                    nextHvacStartDateSet = true
                }
                1 -> {
                    internalTemperature = nullableIntAdapter.fromJson(reader)
                    internalTemperatureSet = true
                }
                2 -> {
                    nextTargetTemperature = nullableIntAdapter.fromJson(reader)
                    nextTargetTemperatureSet = true
                }
                3 -> {
                    externalTemperature = nullableDoubleAdapter.fromJson(reader)
                    externalTemperatureSet = true
                }
                4 -> {
                    hvacStatus = nullableStringAdapter.fromJson(reader)
                    hvacStatusSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"internalTemperature": 21, "hvacStatus": null} sets two flags, which gives
        // internalTemperature 21 and hvacStatus null, while the other three properties keep their
        // defaults "", 0 and 0.0.
        val result = Attributes()
        return result.copy(nextHvacStartDate = if (nextHvacStartDateSet) nextHvacStartDate else
            result.nextHvacStartDate, internalTemperature = if (internalTemperatureSet)
            internalTemperature else result.internalTemperature, nextTargetTemperature =
        if (nextTargetTemperatureSet) nextTargetTemperature else
            result.nextTargetTemperature, externalTemperature = if (externalTemperatureSet)
            externalTemperature else result.externalTemperature, hvacStatus = if (hvacStatusSet)
            hvacStatus else result.hvacStatus)
    }

    override fun toJson(writer: JsonWriter, value: Attributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextHvacStartDate")
        nullableStringAdapter.toJson(writer, value.nextHvacStartDate)
        writer.name("internalTemperature")
        nullableIntAdapter.toJson(writer, value.internalTemperature)
        writer.name("nextTargetTemperature")
        nullableIntAdapter.toJson(writer, value.nextTargetTemperature)
        writer.name("externalTemperature")
        nullableDoubleAdapter.toJson(writer, value.externalTemperature)
        writer.name("hvacStatus")
        nullableStringAdapter.toJson(writer, value.hvacStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attributes)"
}

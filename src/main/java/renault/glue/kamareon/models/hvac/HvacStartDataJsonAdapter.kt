/*
 * Converts HvacStartData to and from a JSON object with the keys action, targetTemperature and
 * startDateTime. One string adapter serves both action and startDateTime, and a separate adapter
 * serves targetTemperature. Unknown keys are skipped along with their values. Output always
 * carries all three keys, nulls included.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A [JsonAdapter] for [HvacStartData]. */
public class HvacStartDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HvacStartData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "targetTemperature",
      "startDateTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "action")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "targetTemperature")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): HvacStartData {
    var action: String? = null
    var targetTemperature: Double? = null
    var startDateTime: String? = null
    // Only startDateTime has a default in HvacStartData, so only it needs a presence flag. Action
    // and targetTemperature go straight into the constructor and are null when their keys are
    // absent.
    var startDateTime_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          targetTemperature = nullableDoubleAdapter.fromJson(reader)
        }
        2 -> {
          startDateTime = nullableStringAdapter.fromJson(reader)
          startDateTime_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = HvacStartData(
      action = action,
      targetTemperature = targetTemperature)
    // Example: {"action":"start","targetTemperature":21.0} gives startDateTime the constructor's
    // default of null, the same result as an explicit "startDateTime": null.
    return result.copy(startDateTime = if (startDateTime_set) startDateTime else
        result.startDateTime)
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: HvacStartData?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("targetTemperature")
    nullableDoubleAdapter.toJson(writer, value.targetTemperature)
    writer.name("startDateTime")
    nullableStringAdapter.toJson(writer, value.startDateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("HvacStartData").append(')')
  }
}

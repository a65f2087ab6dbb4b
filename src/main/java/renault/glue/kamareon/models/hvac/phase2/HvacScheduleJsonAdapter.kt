/*
 * Converts HvacSchedule to and from JSON and requires schedules to be both present and non-null.
 * Each element is handled by the Schedule adapter that Moshi resolves for the parameterized List
 * type, and other keys are skipped.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HvacScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<HvacSchedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("schedules")

  /**
   * List<Schedule> needs a parameterized Type because a plain class token would lose the element
   * type.
   */
  private val listOfScheduleAdapter: JsonAdapter<List<Schedule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Schedule::class.java), emptySet(),
      "schedules")

  override fun fromJson(reader: JsonReader): HvacSchedule {
    var schedules: List<Schedule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for schedules fails at once, and the message includes the reader path.
        0 -> schedules = listOfScheduleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'schedules' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves schedules null, so it fails here once the object is closed.
    return HvacSchedule(
        schedules = schedules ?: throw JsonDataException(
            "Required property 'schedules' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: HvacSchedule?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedules")
    listOfScheduleAdapter.toJson(writer, value.schedules)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HvacSchedule)"
}

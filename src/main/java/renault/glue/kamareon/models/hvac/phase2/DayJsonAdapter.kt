/*
 * Converts Day to and from a JSON object with a single readyAtTime key. Unknown keys are skipped,
 * and a fresh Day supplies the default when the key is missing.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayJsonAdapter(moshi: Moshi) : JsonAdapter<Day>() {
  private val options: JsonReader.Options = JsonReader.Options.of("readyAtTime")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "readyAtTime")

  override fun fromJson(reader: JsonReader): Day {
    var readyAtTime: String? = null
    // Records whether readyAtTime appeared, so only a present key replaces the default, even when
    // its value is null.
    var readyAtTime_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          readyAtTime = stringNullableAdapter.fromJson(reader)
          readyAtTime_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Day's default readyAtTime is null, so the set and unset paths currently give the same
    // result.
    val result = Day()
    return result.copy(readyAtTime = if (readyAtTime_set) readyAtTime else result.readyAtTime
    )
  }

  override fun toJson(writer: JsonWriter, value: Day?) {
    // A null Day cannot be written unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readyAtTime")
    stringNullableAdapter.toJson(writer, value.readyAtTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Day)"
}

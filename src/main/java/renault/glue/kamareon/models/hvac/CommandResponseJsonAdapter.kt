/*
 * Converts a CommandResponse to and from a JSON object with a single "status" key, passing the
 * value through a string adapter taken from the Moshi instance given at construction. Reading
 * walks the object's keys, keeps status only if its key appeared, and skips any other key together
 * with its value. Writing always emits the status key, even when it is null.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A [JsonAdapter] for [CommandResponse]. */
public class CommandResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommandResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "status")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CommandResponse {
    var status: String? = null
    // This flag tells an absent key apart from an explicit JSON null, so a missing key keeps the
    // default that CommandResponse() supplies instead of overwriting it with null.
    var status_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          status_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = CommandResponse()
    return result.copy(status = if (status_set) status else result.status)
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: CommandResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CommandResponse").append(')')
  }
}

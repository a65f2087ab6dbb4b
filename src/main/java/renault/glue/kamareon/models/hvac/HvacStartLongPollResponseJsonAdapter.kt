/*
 * Reads and writes HvacStartLongPollResponse with Moshi, as a JSON object of five string fields
 * and one nested commandResponse object. fromJson reads the object once, matches each name against
 * a fixed option list, and records both the value and a flag showing the key was seen. After the
 * object closes, a default instance is built and copy replaces only the fields that were seen.
 * Absent keys therefore keep the class defaults, while explicit nulls override them. toJson writes
 * all six names in the same fixed order.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HvacStartLongPollResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HvacStartLongPollResponse>() {
  /**
   * Order matters here: selectName returns the position in this list, and the when branches in
   * fromJson rely on it as 0 to 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "notificationId", "vin", "personId", "kmrUserId", "actionType", "commandResponse")

  /**
   * One nullable String adapter is shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notificationId")

  private val commandResponseAdapter: JsonAdapter<CommandResponse> =
      moshi.adapter(CommandResponse::class.java, emptySet(), "commandResponse")

  override fun fromJson(reader: JsonReader): HvacStartLongPollResponse {
    reader.beginObject()
    var notificationId: String? = null
    var vin: String? = null
    var personId: String? = null
    var kmrUserId: String? = null
    var actionType: String? = null
    var commandResponse: CommandResponse? = null
    // Each flag tells a key that was absent from a key sent as null, because both cases leave the
    // variable null.
    var notificationId_set = false
    var vin_set = false
    var personId_set = false
    var kmrUserId_set = false
    var actionType_set = false
    var commandResponse_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notificationId = stringAdapter.fromJson(reader)
          notificationId_set = true
        }
        1 -> {
          vin = stringAdapter.fromJson(reader)
          vin_set = true
        }
        2 -> {
          personId = stringAdapter.fromJson(reader)
          personId_set = true
        }
        3 -> {
          kmrUserId = stringAdapter.fromJson(reader)
          kmrUserId_set = true
        }
        4 -> {
          actionType = stringAdapter.fromJson(reader)
          actionType_set = true
        }
        5 -> {
          commandResponse = commandResponseAdapter.fromJson(reader)
          commandResponse_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The no-argument constructor supplies defaults for every field whose flag stayed false; for
    // example, a payload with only vin yields the class default for the other five fields.
    val result = HvacStartLongPollResponse()
    return result.copy(
        notificationId = if (notificationId_set) notificationId else result.notificationId,
        vin = if (vin_set) vin else result.vin,
        personId = if (personId_set) personId else result.personId,
        kmrUserId = if (kmrUserId_set) kmrUserId else result.kmrUserId,
        actionType = if (actionType_set) actionType else result.actionType,
        commandResponse =
            if (commandResponse_set) commandResponse else result.commandResponse)
  }

  override fun toJson(writer: JsonWriter, value: HvacStartLongPollResponse?) {
    // A null value cannot be written directly, so callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationId")
    stringAdapter.toJson(writer, value.notificationId)
    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)
    writer.name("personId")
    stringAdapter.toJson(writer, value.personId)
    writer.name("kmrUserId")
    stringAdapter.toJson(writer, value.kmrUserId)
    writer.name("actionType")
    stringAdapter.toJson(writer, value.actionType)
    writer.name("commandResponse")
    commandResponseAdapter.toJson(writer, value.commandResponse)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HvacStartLongPollResponse)"
}

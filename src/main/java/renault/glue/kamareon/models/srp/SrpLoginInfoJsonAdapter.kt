/*
 * Converts SrpLoginInfo to and from JSON. fromJson reads keys in any order into locals and pairs
 * each optional field with a flag recording whether its key appeared. It then constructs the
 * object from actionType alone and copies in only the flagged fields, so absent keys keep the data
 * class defaults. actionType is the one field that must be present and non-null. toJson writes all
 * eight keys in declaration order, using the same adapters that reading uses.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SrpLoginInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SrpLoginInfo>() {
  /**
   * The position of each name here is the index matched by the when branches in fromJson, so
   * reordering one requires reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionType", "commandResponse",
      "kmrUserId", "notifDate", "notificationId", "personId", "srpResponse", "vin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionType")

  private val nullableCommandResponseAdapter: JsonAdapter<CommandResponse?> =
      moshi.adapter(CommandResponse::class.java, emptySet(), "commandResponse")

  /**
   * This one nullable String adapter is shared by kmrUserId, notifDate, notificationId, personId
   * and vin.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kmrUserId")

  private val nullableSrpResponseAdapter: JsonAdapter<SrpResponse?> =
      moshi.adapter(SrpResponse::class.java, emptySet(), "srpResponse")

  override fun fromJson(reader: JsonReader): SrpLoginInfo {
    var actionType: String? = null
    var commandResponse: CommandResponse? = null
    // Each Set flag separates a key sent as null from a key that was never sent, and the copy step
    // below depends on that difference.
    var commandResponseSet = false
    var kmrUserId: String? = null
    var kmrUserIdSet = false
    var notifDate: String? = null
    var notifDateSet = false
    var notificationId: String? = null
    var notificationIdSet = false
    var personId: String? = null
    var personIdSet = false
    var srpResponse: SrpResponse? = null
    var srpResponseSet = false
    var vin: String? = null
    var vinSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null actionType is rejected at the value itself, before the missing-key check that
          // follows the loop.
          actionType = stringAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'actionType' was null at ${reader.path}")
        }
        1 -> {
          commandResponse = nullableCommandResponseAdapter.fromJson(reader)
          commandResponseSet = true
        }
        2 -> {
          kmrUserId = nullableStringAdapter.fromJson(reader)
          kmrUserIdSet = true
        }
        3 -> {
          notifDate = nullableStringAdapter.fromJson(reader)
          notifDateSet = true
        }
        4 -> {
          notificationId = nullableStringAdapter.fromJson(reader)
          notificationIdSet = true
        }
        5 -> {
          personId = nullableStringAdapter.fromJson(reader)
          personIdSet = true
        }
        6 -> {
          srpResponse = nullableSrpResponseAdapter.fromJson(reader)
          srpResponseSet = true
        }
        7 -> {
          vin = nullableStringAdapter.fromJson(reader)
          vinSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed as well as the name, including any nested structure, so an
          // unknown key never desynchronises the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (actionType == null) {
      throw JsonDataException("Required property 'actionType' missing at ${reader.path}")
    } else {
      // Only actionType goes to the constructor, so every optional field starts from its declared
      // default.
      val result = SrpLoginInfo(
      actionType = actionType
      )
      // For {"actionType":"A","vin":null}, vinSet is true and vin becomes null, while the six
      // other fields are unflagged and take result's values; because every default here is null,
      // an absent key and an explicit null end up the same.
      val copyResult: SrpLoginInfo = result.copy(
      commandResponse = if (commandResponseSet) commandResponse else result.commandResponse,
      kmrUserId = if (kmrUserIdSet) kmrUserId else result.kmrUserId,
      notifDate = if (notifDateSet) notifDate else result.notifDate,
      notificationId = if (notificationIdSet) notificationId else result.notificationId,
      personId = if (personIdSet) personId else result.personId,
      srpResponse = if (srpResponseSet) srpResponse else result.srpResponse,
      vin = if (vinSet) vin else result.vin)
      copyResult
    }
  }

  override fun toJson(writer: JsonWriter, value: SrpLoginInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional values are handed to the writer as JSON null rather than skipped by this
    // method.
    writer.beginObject()
    writer.name("actionType")
    stringAdapter.toJson(writer, value.actionType)
    writer.name("commandResponse")
    nullableCommandResponseAdapter.toJson(writer, value.commandResponse)
    writer.name("kmrUserId")
    nullableStringAdapter.toJson(writer, value.kmrUserId)
    writer.name("notifDate")
    nullableStringAdapter.toJson(writer, value.notifDate)
    writer.name("notificationId")
    nullableStringAdapter.toJson(writer, value.notificationId)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value.personId)
    writer.name("srpResponse")
    nullableSrpResponseAdapter.toJson(writer, value.srpResponse)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value.vin)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SrpLoginInfo)"
}

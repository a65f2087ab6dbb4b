/*
 * Converts ActivityTimeSheetItemSchema to and from JSON for Moshi. Reading matches each key
 * against a fixed name list, stores values in locals and skips unknown keys, then builds the
 * object so absent string fields keep their defaults. Writing emits all five keys in a fixed
 * order.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivityTimeSheetItemSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityTimeSheetItemSchema>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeekTimeSlot", "phone",
      "activityBirId", "name", "id")

  private val nullableDayOfWeekTimeSlotSchemaAdapter: JsonAdapter<DayOfWeekTimeSlotSchema?> =
      moshi.adapter(DayOfWeekTimeSlotSchema::class.java, emptySet(), "dayOfWeekTimeSlot")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun fromJson(reader: JsonReader): ActivityTimeSheetItemSchema {
    var dayOfWeekTimeSlot: DayOfWeekTimeSlotSchema? = null
    // Null here means the key was absent, unlike JSON null, which throws below.
    var phone: String? = null
    var activityBirId: String? = null
    var name: String? = null
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dayOfWeekTimeSlot = nullableDayOfWeekTimeSlotSchemaAdapter.fromJson(reader)
        // A JSON null for a non-null string fails with the reader path rather than falling back to
        // the default.
        1 -> phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'phone' was null at ${reader.path}")
        2 -> activityBirId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'activityBirId' was null at ${reader.path}")
        3 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        4 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to leave the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ActivityTimeSheetItemSchema(
        dayOfWeekTimeSlot = dayOfWeekTimeSlot)
    // Example: {"phone":"5"} gives phone "5", other strings empty and a null time slot; a repeated
    // key keeps its last value.
    return result.copy(
        phone = phone ?: result.phone,
        activityBirId = activityBirId ?: result.activityBirId,
        name = name ?: result.name,
        id = id ?: result.id)
  }

  override fun toJson(writer: JsonWriter, value: ActivityTimeSheetItemSchema?) {
    // Null input is rejected here; callers writing nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeekTimeSlot")
    nullableDayOfWeekTimeSlotSchemaAdapter.toJson(writer, value.dayOfWeekTimeSlot)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("activityBirId")
    stringAdapter.toJson(writer, value.activityBirId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivityTimeSheetItemSchema)"
}

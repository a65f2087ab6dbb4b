/*
 * Reads and writes Schedule JSON through Moshi, with adapters for nullable Int, Boolean and Day
 * fetched once from the Moshi instance at construction. fromJson matches each key by its index in
 * options and notes which keys appeared. It then lays those values over a default Schedule with
 * copy. toJson writes every key in a fixed order.
 */
package renault.glue.kamareon.models.battery.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Schedule>() {
  /**
   * These indices drive the when in fromJson, with friday at 5 and thursday at 6. Reordering this
   * list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "activated", "monday",
      "tuesday", "wednesday", "friday", "thursday", "saturday", "sunday")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activated")

  /**
   * This one Day adapter serves all seven weekday fields.
   */
  private val nullableDayAdapter: JsonAdapter<Day?> = moshi.adapter(Day::class.java, emptySet(),
      "monday")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Schedule {
    var _id: Int? = null
    // Each _set flag separates a key given as JSON null from a key that was absent. Only the
    // absent case falls back to the default in the copy below.
    var _id_set: Boolean = false
    var _activated: Boolean? = null
    var _activated_set: Boolean = false
    var _monday: Day? = null
    var _monday_set: Boolean = false
    var _tuesday: Day? = null
    var _tuesday_set: Boolean = false
    var _wednesday: Day? = null
    var _wednesday_set: Boolean = false
    var _friday: Day? = null
    var _friday_set: Boolean = false
    var _thursday: Day? = null
    var _thursday_set: Boolean = false
    var _saturday: Day? = null
    var _saturday_set: Boolean = false
    var _sunday: Day? = null
    var _sunday_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          _id = nullableIntAdapter.fromJson(reader)
          _id_set = true
      }
      1 -> {
          _activated = nullableBooleanAdapter.fromJson(reader)
          _activated_set = true
      }
      2 -> {
          _monday = nullableDayAdapter.fromJson(reader)
          _monday_set = true
      }
      3 -> {
          _tuesday = nullableDayAdapter.fromJson(reader)
          _tuesday_set = true
      }
      4 -> {
          _wednesday = nullableDayAdapter.fromJson(reader)
          _wednesday_set = true
      }
      5 -> {
          _friday = nullableDayAdapter.fromJson(reader)
          _friday_set = true
      }
      6 -> {
          _thursday = nullableDayAdapter.fromJson(reader)
          _thursday_set = true
      }
      7 -> {
          _saturday = nullableDayAdapter.fromJson(reader)
          _saturday_set = true
      }
      8 -> {
          _sunday = nullableDayAdapter.fromJson(reader)
          _sunday_set = true
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // leftover value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The default instance fills every absent field. Since all defaults are null, {"id":null} and
    // {} both give id null.
    val _result = Schedule()
    return _result.copy(
        id = if (_id_set) _id else _result.id,
        activated = if (_activated_set) _activated else _result.activated,
        monday = if (_monday_set) _monday else _result.monday,
        tuesday = if (_tuesday_set) _tuesday else _result.tuesday,
        wednesday = if (_wednesday_set) _wednesday else _result.wednesday,
        friday = if (_friday_set) _friday else _result.friday,
        thursday = if (_thursday_set) _thursday else _result.thursday,
        saturday = if (_saturday_set) _saturday else _result.saturday,
        sunday = if (_sunday_set) _sunday else _result.sunday
    )
  }

  override fun toJson(writer: JsonWriter, value: Schedule?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is requested, but for null values the writer drops the name and value unless its
    // serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("activated")
    nullableBooleanAdapter.toJson(writer, value.activated)
    writer.name("monday")
    nullableDayAdapter.toJson(writer, value.monday)
    writer.name("tuesday")
    nullableDayAdapter.toJson(writer, value.tuesday)
    writer.name("wednesday")
    nullableDayAdapter.toJson(writer, value.wednesday)
    writer.name("friday")
    nullableDayAdapter.toJson(writer, value.friday)
    writer.name("thursday")
    nullableDayAdapter.toJson(writer, value.thursday)
    writer.name("saturday")
    nullableDayAdapter.toJson(writer, value.saturday)
    writer.name("sunday")
    nullableDayAdapter.toJson(writer, value.sunday)
    writer.endObject()
  }

  /**
   * The capacity only sizes the builder. The text is always GeneratedJsonAdapter(Schedule).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Schedule").append(')')}}

/*
 * Converts between JSON objects and TimeSlotSchema values using Moshi. fromJson walks the object
 * key by key and hands each value to the afternoon adapter, the morning adapter or the shared
 * String adapter. Once the object is closed, it builds the result. toJson writes all seven
 * properties back in a fixed order through the same adapters.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeSlotSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotSchema>() {
  /**
   * selectName returns the position of the matched name in this list, so this order fixes the
   * indices 0 to 6 used in fromJson; reordering names without renumbering the branches would send
   * values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("afternoon", "country", "created",
      "modified", "id", "brand", "morning")

  private val afternoonSchemaAdapter: JsonAdapter<AfternoonSchema> =
      moshi.adapter<AfternoonSchema>(AfternoonSchema::class.java, emptySet(), "afternoon")

  /**
   * This one String adapter serves country, created, modified, id and brand alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "country")

  private val morningSchemaAdapter: JsonAdapter<MorningSchema> =
      moshi.adapter<MorningSchema>(MorningSchema::class.java, emptySet(), "morning")

  public override fun fromJson(reader: JsonReader): TimeSlotSchema {
    var afternoon: AfternoonSchema? = null
    var country: String? = null
    var created: String? = null
    var modified: String? = null
    var id: String? = null
    var brand: String? = null
    var morning: MorningSchema? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            afternoon = afternoonSchemaAdapter.fromJson(reader)
            // An explicit JSON null is rejected even for keys that may be left out; only an absent
            // key falls back to a default.
            if (afternoon == null) {
                throw JsonDataException("Non-null value 'afternoon' was null at " + reader.path)
            }
        }

        1 -> {
            country = stringAdapter.fromJson(reader)
            if (country == null) {
                throw JsonDataException("Non-null value 'country' was null at " + reader.path)
            }
        }

        2 -> {
            created = stringAdapter.fromJson(reader)
            if (created == null) {
                throw JsonDataException("Non-null value 'created' was null at " + reader.path)
            }
        }

        3 -> {
            modified = stringAdapter.fromJson(reader)
            if (modified == null) {
                throw JsonDataException("Non-null value 'modified' was null at " + reader.path)
            }
        }

        4 -> {
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw JsonDataException("Non-null value 'id' was null at " + reader.path)
            }
        }

        5 -> {
            brand = stringAdapter.fromJson(reader)
            if (brand == null) {
                throw JsonDataException("Non-null value 'brand' was null at " + reader.path)
            }
        }

        6 -> {
            morning = morningSchemaAdapter.fromJson(reader)
            if (morning == null) {
                throw JsonDataException("Non-null value 'morning' was null at " + reader.path)
            }
        }

        -1 -> {
          // Keys not in options are skipped together with their whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only afternoon and morning must be present; the five string fields may be absent.
    if (afternoon == null) {
      throw JsonDataException("Required property 'afternoon' missing at ${reader.path}")
    }
    if (morning == null) {
      throw JsonDataException("Required property 'morning' missing at ${reader.path}")
    }
    // The constructor gets just the two required values, so the other properties take their
    // declared defaults, and copy replaces each one only if its key was read. Example:
    // {"afternoon":{…},"morning":{…},"id":"7"} yields id "7" while country, created, modified and
    // brand keep their defaults.
    return TimeSlotSchema(
      afternoon = afternoon,
      morning = morning
    ).let {
      it.copy(
        country = country ?: it.country,
        created = created ?: it.created,
        modified = modified ?: it.modified,
        id = id ?: it.id,
        brand = brand ?: it.brand
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TimeSlotSchema?) {
    // Null is refused instead of being written as JSON null; a nullSafe() wrapper is needed when
    // the value may be null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written each time, in this order, whether or not it still holds its
    // default.
    writer.beginObject()
    writer.name("afternoon")
    afternoonSchemaAdapter.toJson(writer, value_.afternoon)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("modified")
    stringAdapter.toJson(writer, value_.modified)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("morning")
    morningSchemaAdapter.toJson(writer, value_.morning)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TimeSlotSchema").append(')') }
}

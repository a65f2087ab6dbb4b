/*
 * Converts Ots to and from a JSON object through Moshi's streaming API, using a String adapter, a
 * primitive Boolean adapter and a nullable Level adapter obtained from Moshi. fromJson reads keys
 * in any order and sends each one to the adapter for its type. It rejects explicit nulls on the
 * non-nullable fields, skips unknown keys, and fills gaps from Ots() defaults once the object
 * closes. toJson passes all seven values in declaration order.
 */
package com.pelderio.carrepo.models.ots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class OtsJsonAdapter(moshi: Moshi) : JsonAdapter<Ots>() {
  /**
   * Positions in this table are the indices matched in fromJson's when, so inserting a name means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "agreement", "description",
      "level", "otsId", "techNoteId", "title")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(
      String::class.java, emptySet(), "vin")

  /**
   * Looked up for the primitive boolean type, matching the non-nullable agreement property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(
      Boolean::class.javaPrimitiveType!!, emptySet(), "agreement")

  /**
   * Level is the only field allowed to be null, so its adapter is typed Level? and no null check
   * follows its read.
   */
  private val nullableLevelAdapter: JsonAdapter<Level?> =
      moshi.adapter<Level>(
      Level::class.java, emptySet(), "level")

  override fun toString(): String = "GeneratedJsonAdapter(Ots)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Ots {
    var vin: String? = null
    var agreement: Boolean? = null
    var description: String? = null
    var level: Level? = null
    // Distinguishes an explicit null "level" from a missing one.
    var levelDefined: Boolean = false
    var otsId: String? = null
    var techNoteId: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        /* vin */ 0 -> vin = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'vin' was null at " + reader.path)
        /* agreement */ 1 -> agreement = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'agreement' was null at " + reader.path)
        /* description */ 2 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'description' was null at " + reader.path)
        /* level */ 3 -> {
          // An explicit null is kept as read, while a non-null object is parsed by Level's own
          // adapter.
          level = nullableLevelAdapter.fromJson(reader)
          levelDefined = true
        }
        /* otsId */ 4 -> otsId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'otsId' was null at " + reader.path)
        /* techNoteId */ 5 -> techNoteId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'techNoteId' was null at " + reader.path)
        /* title */ 6 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Each missing key falls back to a fresh Ots() default. For example, {"vin":"A1"} gives vin
    // "A1", agreement false and every other string empty. For level, the flag decides: the parsed
    // value if the key appeared, otherwise the default null.
    return Ots(
        vin = vin ?: Ots().vin, 
        agreement = agreement ?: Ots().agreement, 
        description = description ?: Ots().description, 
        level = if (levelDefined) level else Ots().level,
        otsId = otsId ?: Ots().otsId, 
        techNoteId = techNoteId ?: Ots().techNoteId, 
        title = title ?: Ots().title)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Ots?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)
    writer.name("agreement")
    booleanAdapter.toJson(writer, value.agreement)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("level")
    nullableLevelAdapter.toJson(writer, value.level)
    writer.name("otsId")
    stringAdapter.toJson(writer, value.otsId)
    writer.name("techNoteId")
    stringAdapter.toJson(writer, value.techNoteId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}

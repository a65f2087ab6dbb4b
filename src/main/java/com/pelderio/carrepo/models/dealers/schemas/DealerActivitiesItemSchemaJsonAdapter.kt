/*
 * Converts JSON objects with the keys birId, dmdId and description to DealerActivitiesItemSchema
 * and back, using Moshi's streaming reader and writer. One String adapter reads and writes all
 * three values. fromJson collects the values into locals and then fills any key missing from the
 * input from a default-constructed instance. toJson writes the three names in a fixed order and
 * rejects a null value.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [DealerActivitiesItemSchema].
 */
public class DealerActivitiesItemSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealerActivitiesItemSchema>() {
  /**
   * Indices 0, 1 and 2 here match the branches of the when in fromJson, so reordering these names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birId", "dmdId", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "birId")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DealerActivitiesItemSchema").append(')') }

  public override fun fromJson(reader: JsonReader): DealerActivitiesItemSchema {
    var birId: String? = null
    var dmdId: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; only a key that is absent falls back to the default.
        0 -> birId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'birId' was null at " + reader.path)
        1 -> dmdId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'dmdId' was null at " + reader.path)
        2 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value keeps the reader aligned on the next key,
          // even when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Needs every constructor parameter to have a default. For example, input holding only birId
    // yields the default dmdId and description.
    val result = DealerActivitiesItemSchema()
    return result.copy(
        birId = birId ?: result.birId,
        dmdId = dmdId ?: result.dmdId,
        description = description ?: result.description
    )
  }

  /**
   * Throws on null, so callers must wrap this adapter in nullSafe() to write a nullable value.
   */
  public override fun toJson(writer: JsonWriter, value: DealerActivitiesItemSchema?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("birId")
    stringAdapter.toJson(writer, value.birId)
    writer.name("dmdId")
    stringAdapter.toJson(writer, value.dmdId)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}

/*
 * Converts between OpeningRule values and JSON objects keyed "dayOfweek", "start" and "end" using
 * Moshi's streaming reader and writer. fromJson gathers each recognized key into a nullable local.
 * It then lays those values over a default-constructed OpeningRule with copy, so any key absent
 * from the JSON keeps its default. toJson writes the same three keys in a fixed order through one
 * shared String adapter.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * "Tuyau de plomberie" pour le parsing du JSON de Benomad
 *
 * Ce Tuyau a été généré automatiquement par MoshiKotlinCodegen
 */
class OpeningRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningRule>() {
  /**
   * The index order here decides the when branches in fromJson: 0 is dayOfweek, 1 is start, 2 is
   * end.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfweek", "start", "end")

  /**
   * One String adapter serves all three fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dayOfweek")

  override fun toString(): String = "GeneratedJsonAdapter(${"OpeningRule"})"

  override fun fromJson(reader: JsonReader): OpeningRule {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws JsonDataException instead of falling back to the default.
        // If a key repeats, the later value overwrites the earlier one.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'dayOfweek' was null at ${reader.path}")
        1 -> result1 = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'start' was null at ${reader.path}")
        2 -> result2 = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'end' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key, so
          // unknown entries are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"start":"08:00"} leaves result0 and result2 null, so the copy keeps the default
    // dayOfweek and end and sets only start.
    val constructorResult = OpeningRule()
    return constructorResult.copy(
        dayOfweek = result0 ?: constructorResult.dayOfweek,
        start = result1 ?: constructorResult.start,
        end = result2 ?: constructorResult.end
    )
  }

  override fun toJson(writer: JsonWriter, value: OpeningRule?) {
    if (value == null) {
      // A null OpeningRule cannot be written here; callers that need null support must use the
      // nullSafe wrapper the message names.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfweek")
    stringAdapter.toJson(writer, value.dayOfweek)
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.endObject()
  }
}

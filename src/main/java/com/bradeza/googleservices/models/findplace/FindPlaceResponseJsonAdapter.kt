/*
 * Reads and writes FindPlaceResponse as a JSON object with html_attributions, results and status.
 * Each value goes to a Moshi adapter that is built once in the constructor and reused on every
 * call. Keys may arrive in any order, and an absent key leaves its property null.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FindPlaceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FindPlaceResponse>() {
  /**
   * This order fixes the selectName indices used in fromJson, so reordering the names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("html_attributions", "results",
      "status")
  /**
   * Items are read as untyped values, so each attribution comes back as whatever Moshi maps its
   * JSON to, such as a String or a Map.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "html_attributions")
  /**
   * Each element is decoded by the adapter Moshi supplies for Result.
   */
  private val nullableListOfResultAdapter: JsonAdapter<List<Result?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java),
      emptySet(), "results")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(FindPlaceResponse)"

  override fun fromJson(reader: JsonReader): FindPlaceResponse {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var html_attributions: List<Any?>? = null
    var results: List<Result?>? = null
    var status: String? = null
    while (_reader.hasNext()) {
      // For {"status":"OK","foo":1}, status matches index 2 and foo returns -1, so both the name
      // and the value of foo are skipped.
      when (_reader.selectName(options)) {
        0 -> html_attributions = nullableListOfAnyAdapter.fromJson(_reader)
        1 -> results = nullableListOfResultAdapter.fromJson(_reader)
        2 -> status = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return FindPlaceResponse(
        html_attributions = html_attributions,
        results = results,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: FindPlaceResponse?) {
    // Null input throws here; callers that want JSON null wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html_attributions")
    nullableListOfAnyAdapter.toJson(writer, value.html_attributions)
    writer.name("results")
    nullableListOfResultAdapter.toJson(writer, value.results)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

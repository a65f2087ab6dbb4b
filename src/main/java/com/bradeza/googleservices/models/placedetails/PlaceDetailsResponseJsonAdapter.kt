/*
 * Converts a place-details reply between its JSON object and PlaceDetailsResponse. It matches each
 * key by index against a fixed option list and hands the value to the adapter for that type.
 * 'result' is required, while a missing 'status' keeps the constructor's default.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaceDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceDetailsResponse>() {
  /**
   * The order matters: selectName returns 0 for "result" and 1 for "status", and the when branches
   * below match on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

  private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): PlaceDetailsResponse {
    var result: Result? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails at once, while an absent key is only caught after the
            // loop ends.
            result = resultAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'result' was null at ${reader.path}")
        }
        1 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the loop resumes at the next key
          // and extra fields never break the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built in two steps. The constructor runs with only result, so status takes its
    // default, and copy then replaces it only if the key was read. For example, {"result":{...}}
    // keeps the default status, while adding "status":"OK" yields "OK".
    return PlaceDetailsResponse(
        result = result ?: throw JsonDataException(
            "Required property 'result' missing at ${reader.path}")
    ).let {
      it.copy(
          status = status ?: it.status
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PlaceDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    // Both keys are always written, so the output reads back through fromJson unchanged.
    resultAdapter.toJson(writer, value.result)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaceDetailsResponse").append(')') }
}

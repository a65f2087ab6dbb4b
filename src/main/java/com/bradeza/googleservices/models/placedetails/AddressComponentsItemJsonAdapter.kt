/*
 * Converts AddressComponentsItem to and from JSON by streaming through Moshi's JsonReader and
 * JsonWriter. Keys are matched against a prebuilt options table. List and string values go to
 * adapters that are fetched from the Moshi instance once, at construction. Unknown keys are
 * skipped. Reading accepts missing name keys but rejects an explicit null for them.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AddressComponentsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressComponentsItem>() {
  /**
   * Order matters: selectName returns the index in this list, so 0 is types, 1 is short_name and 2
   * is long_name, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("types", "short_name",
      "long_name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "shortName")


  override fun fromJson(reader: JsonReader): AddressComponentsItem {
    reader.beginObject()
    var shortName: String? = null
    var longName: String? = null
    var typesOrNull: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typesOrNull = nullableListOfStringAdapter.fromJson(reader)
        // An explicit null throws here, while a missing key falls back to an empty string at
        // construction; e.g. {"short_name":null} fails, but {} yields shortName "".
        1 -> shortName = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'shortName' was null at ${reader.path}")
        2 -> longName = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'longName' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressComponentsItem(
        types = typesOrNull,
        shortName = shortName ?: "",
        longName = longName ?: "",
    )
  }

  /**
   * A null value throws; callers that need nulls wrap the adapter with nullSafe(). All three keys
   * are always written, and types is written as JSON null when it is absent.
   */
  override fun toJson(writer: JsonWriter, value_: AddressComponentsItem?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    nullableListOfStringAdapter.toJson(writer, value_.types)
    writer.name("short_name")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("long_name")
    stringAdapter.toJson(writer, value_.longName)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AddressComponentsItem").append(')') }
}

/*
 * Reads and writes Rows JSON objects with Moshi. It recognises only the elements key and hands
 * that array to a list adapter, which decodes each entry with an Element adapter from the same
 * Moshi instance. Every other key is skipped.
 */
package com.bradeza.googleservices.models.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RowsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rows>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements")

  private val nullableListOfElementAdapter: JsonAdapter<List<Element>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Element::class.java), emptySet(),
          "elements")

  override fun toJson(writer: JsonWriter, value_: Rows?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    nullableListOfElementAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Rows {
    // elementsSet separates a missing elements key from an explicit null, though both end as null
    // elements here.
    var elements: List<Element>? = null
    var elementsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          elements = nullableListOfElementAdapter.fromJson(reader)
          elementsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"elements":[],"x":5} skips x and returns Rows with an empty list, while {}
    // returns Rows with elements null.
    val _constructed = Rows()
    return _constructed.copy(
        elements = if (elementsSet) elements else _constructed.elements
    )
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Rows").append(')')
    }
}

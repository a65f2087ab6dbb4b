/*
 * Reads and writes DealerSchema as a JSON object with the single key dealerOfInterest, using a
 * String adapter from the given Moshi. Unknown keys are skipped. A missing or null
 * dealerOfInterest raises JsonDataException, because the property is non-null.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DealerSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealerSchema>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dealerOfInterest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "dealerOfInterest")

  override fun fromJson(reader: JsonReader): DealerSchema {
    var dealerOfInterest: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately and the message includes the reader path. If the
        // key repeats, the last value wins.
        0 -> dealerOfInterest = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'dealerOfInterest' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so it fires only when the object contained no
    // dealerOfInterest key at all.
    return DealerSchema(
        dealerOfInterest = dealerOfInterest ?: throw JsonDataException("Required property 'dealerOfInterest' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value_: DealerSchema?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dealerOfInterest")
    stringAdapter.toJson(writer, value_.dealerOfInterest)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DealerSchema").append(')')
    }
}

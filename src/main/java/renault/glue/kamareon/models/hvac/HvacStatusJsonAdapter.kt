/*
 * Parses and writes HvacStatus as an object whose only known key is data. The nested value goes to
 * Moshi's Data adapter, and every other key is skipped.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HvacStatusJsonAdapter(moshi: Moshi) : JsonAdapter<HvacStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataNullableAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): HvacStatus {
    // No presence flag is needed because HvacStatus has no default for data, so a missing key and
    // an explicit null both produce null.
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataNullableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HvacStatus(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: HvacStatus?) {
    // Writing a null HvacStatus throws, so the adapter must be wrapped with nullSafe to handle
    // that case.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataNullableAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HvacStatus)"
}

/*
 * Converts SrpInitiateAttributes to and from a JSON object keyed i, s and v. fromJson walks the
 * object once, matching each key against a fixed option list and storing its value in a local
 * nullable slot. It builds the data class only after endObject and fails if any of the three keys
 * was absent. toJson always writes all three keys in the same order, and one String adapter serves
 * every field.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SrpInitiateAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SrpInitiateAttributes>() {
  /**
   * Option indices 0, 1 and 2 must stay in the same order as the when branches in fromJson;
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "s", "v")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "i")

  override fun fromJson(reader: JsonReader): SrpInitiateAttributes {
    var i: String? = null
    var s: String? = null
    var v: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected at the value itself, before the missing-key checks that
          // run after the loop.
          i = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'i' was null at ${reader.path}")
        }
        1 -> {
          s = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 's' was null at ${reader.path}")
        }
        2 -> {
          v = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'v' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending, so skipValue consumes it, including any
          // nested object or array, and the reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key appears twice, the last value wins; for example {"i":"a","i":"b","s":"c","v":"d"}
    // yields i = b.
    return SrpInitiateAttributes(
        i = i ?: throw JsonDataException("Required property 'i' missing at ${reader.path}"),
        s = s ?: throw JsonDataException("Required property 's' missing at ${reader.path}"),
        v = v ?: throw JsonDataException("Required property 'v' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SrpInitiateAttributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    stringAdapter.toJson(writer, value.i)
    writer.name("s")
    stringAdapter.toJson(writer, value.s)
    writer.name("v")
    stringAdapter.toJson(writer, value.v)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SrpInitiateAttributes)"
}

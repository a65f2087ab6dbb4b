/*
 * Reads and writes Data as a JSON object with the keys "attributes", "id" and "type". It uses one
 * Moshi adapter for Attributes and one string adapter shared by id and type. Parsing matches each
 * key by its index in options and skips unknown keys. It then builds Data from attributes and
 * overlays id and type only when their keys were seen. Writing emits all three keys in a fixed
 * order, nulls included.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A [JsonAdapter] for [Data]. */
public class DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  /**
   * The position of each name here is the index that selectName returns, so cases 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id", "type")

  private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter<Attributes?>(Attributes::class.java, emptySet(), "attributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Data {
    var attributes: Attributes? = null
    var id: String? = null
    var id_set: Boolean = false
    var type: String? = null
    var type_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attributes = nullableAttributesAdapter.fromJson(reader)
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          id_set = true
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id": null} yields id null because id_set is true, while type keeps its default ""
    // because its key never appeared.
    var result = Data(
      attributes = attributes)
    return result.copy(id = if (id_set) id else result.id,
        type = if (type_set) type else result.type)
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: Data?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value.attributes)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(24) {
    append("GeneratedJsonAdapter(").append("Data").append(')')
  }
}

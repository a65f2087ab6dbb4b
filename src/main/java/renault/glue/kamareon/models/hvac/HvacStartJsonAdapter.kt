/*
 * Reads and writes HvacStart as a JSON object with the single key "data". Its value goes through
 * an adapter that Moshi builds for the parameterized type Kamereon2Data<HvacStartData>, so the
 * nested payload is handled by whichever adapter Moshi resolves for that generic type. Other keys
 * are skipped with their values. Writing always emits "data", even when it is null.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import renault.glue.kamareon.models.Kamereon2Data
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** A [JsonAdapter] for [HvacStart]. */
public class HvacStartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HvacStart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the HvacStartData type argument, which a plain
   * Kamereon2Data::class.java would lose to erasure.
   */
  private val nullableKamereon2DataOfHvacStartDataAdapter: JsonAdapter<Kamereon2Data<HvacStartData>?> =
      moshi.adapter<Kamereon2Data<HvacStartData>?>(Types.newParameterizedType(Kamereon2Data::class.java,
      HvacStartData::class.java), emptySet(), "data")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): HvacStart {
    var data: Kamereon2Data<HvacStartData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableKamereon2DataOfHvacStartDataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence flag is needed because data has no default, so a missing key leaves data null.
    return HvacStart(data = data)
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: HvacStart?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableKamereon2DataOfHvacStartDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("HvacStart").append(')')
  }
}

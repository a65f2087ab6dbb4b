/*
 * Reads and writes ChargeSummaryList as a JSON object with a single chargeSummaries key, handing
 * the array and each element to the adapter Moshi builds for List<ChargeSummary>. Unlike the other
 * adapters here, it keeps no presence flag, because the class has no default value to fall back
 * on.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ChargeSummaryListJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeSummaryList>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("chargeSummaries")
    private val nullableListOfChargeSummaryAdapter: JsonAdapter<List<ChargeSummary>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChargeSummary::class.java), emptySet(),
            "chargeSummaries")

    override fun fromJson(reader: JsonReader): ChargeSummaryList {
        // Stays null both when the key is absent and when it is given as JSON null, so either case
        // yields chargeSummaries == null.
        var chargeSummaries: List<ChargeSummary>? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chargeSummaries = nullableListOfChargeSummaryAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeSummaryList(
            chargeSummaries = chargeSummaries)
    }

    /**
     * Throws on a null ChargeSummaryList; a null field inside it is passed to the list adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ChargeSummaryList?) {
            if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chargeSummaries")
        nullableListOfChargeSummaryAdapter.toJson(writer, value.chargeSummaries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChargeSummaryList)"
        }

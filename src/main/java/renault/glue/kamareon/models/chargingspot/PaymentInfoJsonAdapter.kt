/*
 * Converts PaymentInfo objects to and from JSON through Moshi's streaming reader and writer.
 * Construction resolves a String adapter and a List<String> adapter from the given Moshi. fromJson
 * sends each recognised key to one of those adapters and drops unknown keys together with their
 * values. toJson writes info and then paymentModes. Neither field has a default, so an absent key
 * or a null value yields a null property.
 */
package renault.glue.kamareon.models.chargingspot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {
    /**
     * Index 0 routes to info and index 1 to paymentModes in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "paymentModes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "info")

    /**
     * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
     * reads each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "paymentModes")

    override fun fromJson(reader: JsonReader): PaymentInfo {
        var info: String? = null
        var paymentModes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = nullableStringAdapter.fromJson(reader)
                1 -> paymentModes = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentInfo(
                info = info,
                paymentModes = paymentModes)
    }

    override fun toJson(writer: JsonWriter, value: PaymentInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)
        writer.name("paymentModes")
        nullableListOfStringAdapter.toJson(writer, value.paymentModes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfo)"
}

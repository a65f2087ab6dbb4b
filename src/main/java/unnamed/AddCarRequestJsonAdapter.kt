/*
 * Same shape as the plate request adapter, but keyed on "vin". fromJson fills locals from the
 * known keys, ignores the rest and builds AddCarRequest. toJson writes vin, garage_brand and
 * country in that order.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

/**
 * The Moshi adapter that code generation makes for [AddCarRequest] (@JsonClass(generateAdapter = true)),
 * which the tree does not hold: "vin" is required, "garage_brand" and "country" may be null.
 */
class AddCarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCarRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vin", "garage_brand", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "vin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "garageBrand")

    override fun toString(): String = "GeneratedJsonAdapter(AddCarRequest)"

    /**
     * A repeated key overwrites the earlier value, so the last one wins. For
     * {"vin":"ABC","country":"FR","x":1}, vin is "ABC", garageBrand stays null, country is "FR"
     * and x is skipped.
     */
    override fun fromJson(reader: JsonReader): AddCarRequest {
        var vin: String? = null
        var garageBrand: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vin = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
                1 -> garageBrand = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so an absent vin fails at the object's path once
        // the whole object has been consumed. {"country":"FR"} fails here.
        return AddCarRequest(
            vin = vin ?: throw JsonDataException("Required property 'vin' missing at ${reader.path}"),
            garageBrand = garageBrand,
            country = country)
    }

    override fun toJson(writer: JsonWriter, value: AddCarRequest?) {
        // A direct call with null throws. Through AdapterFactory's nullSafe wrapper, a null is
        // written as JSON null before it gets here.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("garage_brand")
        nullableStringAdapter.toJson(writer, value.garageBrand)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}

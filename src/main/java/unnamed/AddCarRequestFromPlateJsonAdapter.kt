/*
 * Reads and writes AddCarRequestFromPlate by hand. fromJson matches keys against a fixed option
 * list, collects each field into a local, skips unknown keys, then builds the object, and fails
 * when the registration number is null or absent. toJson writes the three keys in a fixed order.
 * AdapterFactory finds this class by its name.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

/**
 * The Moshi adapter that code generation makes for [AddCarRequestFromPlate] (@JsonClass(generateAdapter = true)),
 * which the tree does not hold: "registration_number" is required, "garage_brand" and "country" may be null.
 */
class AddCarRequestFromPlateJsonAdapter(moshi: Moshi) : JsonAdapter<AddCarRequestFromPlate>() {

    /**
     * The order here matters: selectName returns the index in this list (0, 1 or 2) that the when
     * branches test, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registration_number", "garage_brand", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Collections.emptySet(), "registrationNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Collections.emptySet(), "garageBrand")

    override fun toString(): String = "GeneratedJsonAdapter(AddCarRequestFromPlate)"

    override fun fromJson(reader: JsonReader): AddCarRequestFromPlate {
        var registrationNumber: String? = null
        var garageBrand: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here at once. A missing key is caught only after
                // the whole object has been read.
                0 -> registrationNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'registrationNumber' was null at ${reader.path}")
                1 -> garageBrand = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole values, nested ones
                    // included, so the loop carries on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCarRequestFromPlate(
            registrationNumber = registrationNumber ?: throw JsonDataException("Required property 'registrationNumber' missing at ${reader.path}"),
            garageBrand = garageBrand,
            country = country)
    }

    override fun toJson(writer: JsonWriter, value: AddCarRequestFromPlate?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("registration_number")
        stringAdapter.toJson(writer, value.registrationNumber)
        writer.name("garage_brand")
        // A null garage_brand or country writes the name with a null value. Moshi's writer drops
        // such a pair unless it is set to serialize nulls.
        nullableStringAdapter.toJson(writer, value.garageBrand)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}

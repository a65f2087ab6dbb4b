/*
 * Reads and writes an Address as a flat JSON object with five string fields, all handled by one
 * nullable string adapter taken from the given Moshi instance. fromJson walks the object's names
 * once and matches each against a prebuilt option table by index. It builds the Address only after
 * the closing brace. toJson rejects a null Address and writes the five names in a fixed order.
 */
package renault.glue.kamareon.models.chargingspot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

/**
 * JSON serialize / deserialize.
 *
 * The purpose of this class is to convert an object to/from JSON
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson, so reordering
     * them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "streetNumber",
        "streetName",
        "postCode",
        "city",
        "country",
    )

    /**
     * This one adapter is shared by all five fields; the last argument is the field name Moshi
     * uses when reporting errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Collections.emptySet(),
        "streetNumber",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Address? {
        reader.beginObject()
        // Fields missing from the JSON stay null, so an empty object yields an Address with all
        // five values null; if a name appears twice, the later value wins.
        var streetNumber: String? = null
        var streetName: String? = null
        var postCode: String? = null
        var city: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streetNumber = nullableStringAdapter.fromJson(reader)
                1 -> streetName = nullableStringAdapter.fromJson(reader)
                2 -> postCode = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Address(
            streetNumber,
            streetName,
            postCode,
            city,
            country
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, address: Address?) {
        // Only the Address itself must be non-null; null fields inside a non-null Address are
        // handed to the string adapter like any other value.
        if (address == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as the options table that fromJson uses.
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, address.streetNumber)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, address.streetName)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, address.postCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, address.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, address.country)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Address)"
    }
}

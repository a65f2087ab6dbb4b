/*
 * Turns a JSON result object into a Result and back, handing address components, strings, geometry
 * and the types list to adapters taken from Moshi. fromJson reads the keys in any order into
 * nullable locals and skips unknown ones. After endObject it builds the Result in two steps,
 * required fields first and then the lists. toJson writes all five keys in a fixed order.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * The index of each name in this list is the selectName result, matching the 0 to 4 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_components", "formatted_address", "geometry", "place_id", "types")
    private val listOfAddressComponentAdapter: JsonAdapter<List<AddressComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponent::class.java), emptySet(), "addressComponents")
    /**
     * Shared by formatted_address and place_id, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedAddress")
    private val nullableGeometryAdapter: JsonAdapter<Geometry?> = moshi.adapter(Geometry::class.java, emptySet(), "geometry")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    override fun fromJson(reader: JsonReader): Result {
        var addressComponents: List<AddressComponent>? = null
        var formattedAddress: String? = null
        var geometry: Geometry? = null
        var placeId: String? = null
        var types: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws for every field except geometry, while an
                // absent key is only checked after the loop.
                0 -> addressComponents = listOfAddressComponentAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'addressComponents' was null at " + reader.path)
                1 -> formattedAddress = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'formattedAddress' was null at " + reader.path)
                // Geometry is nullable, so both a JSON null and a missing key leave it null.
                2 -> geometry = nullableGeometryAdapter.fromJson(reader)
                3 -> placeId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'placeId' was null at " + reader.path)
                4 -> types = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'types_' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lists are left out of this call so the constructor supplies its empty ArrayList
        // defaults, and a missing formatted_address or place_id throws here with the reader path.
        var result = Result(
            formattedAddress = formattedAddress
                ?: throw JsonDataException("Required property 'formattedAddress' missing at " + reader.path),
            geometry = geometry,
            placeId = placeId
                ?: throw JsonDataException("Required property 'placeId' missing at " + reader.path)
        )
        // Absent lists keep the defaults of the constructor
        result = result.copy(
            addressComponents = addressComponents ?: result.addressComponents,
            types = types ?: result.types
        )
        // Example: {"formatted_address":"A","place_id":"P","types":["x"]} gives geometry null, an
        // empty addressComponents list and types ["x"].
        return result
    }

    override fun toString(): String = "GeneratedJsonAdapter(Result)"

    override fun toJson(writer: JsonWriter, result: Result?) {

        // A null Result throws here, so nullable values must go through nullSafe to be written.
        if (result == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_components")
        listOfAddressComponentAdapter.toJson(writer, result.addressComponents)

        writer.name("formatted_address")
        stringAdapter.toJson(writer, result.formattedAddress)

        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, result.geometry)

        writer.name("place_id")
        stringAdapter.toJson(writer, result.placeId)

        writer.name("types")
        listOfStringAdapter.toJson(writer, result.types)

        writer.endObject()
    }
}

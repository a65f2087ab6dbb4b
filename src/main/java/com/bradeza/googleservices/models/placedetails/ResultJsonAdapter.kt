/*
 * Reads and writes the place-details Result as JSON through Moshi, mapping snake_case keys to its
 * properties. fromJson walks the object once. It matches each key against a fixed name table by
 * position and hands the value to a delegate adapter that was looked up once in the constructor.
 * The values are collected in local nullables, then a Result is built and the values found are
 * laid over it. toJson writes every property with the same delegates, under the same names, so its
 * output uses exactly the keys fromJson recognises.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance supplies the adapters for nested types such as Geometry and the item lists,
 * so their parsing follows whatever that instance has registered. All lookups happen here, once
 * per adapter instance, not on each call.
 */
class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * selectName returns a key's position in this list, so utc_offset is 0 and place_id is 22. The
     * when branches in fromJson rely on that order, so inserting or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("utc_offset",
            "formatted_address", "types", "website", "icon", "rating", "address_components",
            "photos", "url", "reference", "user_ratings_total", "reviews", "scope", "name",
            "opening_hours", "geometry", "vicinity", "id", "adr_address", "plus_code",
            "formatted_phone_number", "international_phone_number", "place_id")

    /**
     * One adapter serves both utcOffset and userRatingsTotal. The last argument only names a
     * property for the lookup and does not tie the adapter to it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "utcOffset")

    /**
     * Shared by all thirteen String properties, in both fromJson and toJson, even though it is
     * looked up under formattedAddress.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "formattedAddress")

    /**
     * The list and object adapters are typed as nullable, and fromJson stores whatever they
     * return. An explicit JSON null for these keys therefore leaves the property null instead of
     * failing.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "types")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "rating")

    private val nullableListOfAddressComponentsItemAdapter: JsonAdapter<List<AddressComponentsItem>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponentsItem::class.java),
            emptySet(), "addressComponents")

    private val nullableListOfPhotosItemAdapter: JsonAdapter<List<PhotosItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PhotosItem::class.java),
                    emptySet(), "photos")

    private val nullableListOfReviewsItemAdapter: JsonAdapter<List<ReviewsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewsItem::class.java),
                    emptySet(), "reviews")

    private val nullableOpeningHoursAdapter: JsonAdapter<OpeningHours?> =
            moshi.adapter(OpeningHours::class.java, emptySet(), "openingHours")

    private val nullableGeometryAdapter: JsonAdapter<Geometry?> =
            moshi.adapter(Geometry::class.java, emptySet(), "geometry")

    private val nullablePlusCodeAdapter: JsonAdapter<PlusCode?> =
            moshi.adapter(PlusCode::class.java, emptySet(), "plusCode")

    /**
     * The reader must be positioned at the start of an object, or beginObject fails. A key that
     * appears twice overwrites its local, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Result {
        // A null local means the key was absent, and the final copy uses that to keep the Result
        // value instead.
        var utcOffset: Int? = null
        var formattedAddress: String? = null
        var types: List<String>? = null
        var website: String? = null
        var icon: String? = null
        var rating: Double? = null
        var addressComponents: List<AddressComponentsItem>? = null
        var photos: List<PhotosItem>? = null
        var url: String? = null
        var reference: String? = null
        var userRatingsTotal: Int? = null
        var reviews: List<ReviewsItem>? = null
        var scope: String? = null
        var name: String? = null
        var openingHours: OpeningHours? = null
        var geometry: Geometry? = null
        var vicinity: String? = null
        var id: String? = null
        var adrAddress: String? = null
        var plusCode: PlusCode? = null
        var formattedPhoneNumber: String? = null
        var internationalPhoneNumber: String? = null
        var placeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For non-null properties, a JSON null is rejected with the reader's current path.
                // Leaving the key out is accepted and keeps the default.
                0 -> utcOffset = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'utcOffset' was null at ${reader.path}")
                1 -> formattedAddress = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'formattedAddress' was null at ${reader.path}")
                // types accepts a JSON null and stores it as is, unlike the String branches around
                // it.
                2 -> types = nullableListOfStringAdapter.fromJson(reader)
                3 -> website = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'website' was null at ${reader.path}")
                4 -> icon = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'icon' was null at ${reader.path}")
                5 -> rating = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rating' was null at ${reader.path}")
                6 -> addressComponents =
                        nullableListOfAddressComponentsItemAdapter.fromJson(reader)
                7 -> photos = nullableListOfPhotosItemAdapter.fromJson(reader)
                8 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'url' was null at ${reader.path}")
                9 -> reference = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'reference' was null at ${reader.path}")
                10 -> userRatingsTotal = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userRatingsTotal' was null at ${reader.path}")
                11 -> reviews = nullableListOfReviewsItemAdapter.fromJson(reader)
                12 -> scope = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'scope' was null at ${reader.path}")
                13 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                14 -> openingHours = nullableOpeningHoursAdapter.fromJson(reader)
                15 -> geometry = nullableGeometryAdapter.fromJson(reader)
                16 -> vicinity = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'vicinity' was null at ${reader.path}")
                17 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                18 -> adrAddress = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'adrAddress' was null at ${reader.path}")
                19 -> plusCode = nullablePlusCodeAdapter.fromJson(reader)
                20 -> formattedPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'formattedPhoneNumber' was null at ${reader.path}")
                21 -> internationalPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'internationalPhoneNumber' was null at ${reader.path}")
                22 -> placeId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'placeId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName drops the unmatched key, and skipValue
                    // consumes its value however deeply it nests, so the next hasNext sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader correctly placed for a caller that is
        // reading an enclosing array or object.
        reader.endObject()
        // Missing properties keep the defaults of Result.
        val result = Result(
                types = types,
                addressComponents = addressComponents,
                photos = photos,
                reviews = reviews,
                openingHours = openingHours,
                geometry = geometry,
                plusCode = plusCode
        )
        // The list and object properties went straight into the constructor, so a missing key
        // gives null for them, not any default. The other properties take the parsed value when
        // present and otherwise the value the constructor chose. Example: {"name":"Cafe","foo":1}
        // yields name Cafe, every other non-null property at its constructor value, the lists and
        // objects null, and foo skipped.
        return result.copy(
                utcOffset = utcOffset ?: result.utcOffset,
                formattedAddress = formattedAddress ?: result.formattedAddress,
                website = website ?: result.website,
                icon = icon ?: result.icon,
                rating = rating ?: result.rating,
                url = url ?: result.url,
                reference = reference ?: result.reference,
                userRatingsTotal = userRatingsTotal ?: result.userRatingsTotal,
                scope = scope ?: result.scope,
                name = name ?: result.name,
                vicinity = vicinity ?: result.vicinity,
                id = id ?: result.id,
                adrAddress = adrAddress ?: result.adrAddress,
                formattedPhoneNumber = formattedPhoneNumber ?: result.formattedPhoneNumber,
                internationalPhoneNumber = internationalPhoneNumber ?: result.internationalPhoneNumber,
                placeId = placeId ?: result.placeId
        )
    }

    /**
     * Writes all 23 properties under the same names and in the same order as the name table. Null
     * lists and objects are passed to their delegates, so whether a name with a null value appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utc_offset")
        intAdapter.toJson(writer, value.utcOffset)
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value.formattedAddress)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value.types)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("rating")
        doubleAdapter.toJson(writer, value.rating)
        writer.name("address_components")
        nullableListOfAddressComponentsItemAdapter.toJson(writer, value.addressComponents)
        writer.name("photos")
        nullableListOfPhotosItemAdapter.toJson(writer, value.photos)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("user_ratings_total")
        intAdapter.toJson(writer, value.userRatingsTotal)
        writer.name("reviews")
        nullableListOfReviewsItemAdapter.toJson(writer, value.reviews)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("opening_hours")
        nullableOpeningHoursAdapter.toJson(writer, value.openingHours)
        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value.geometry)
        writer.name("vicinity")
        stringAdapter.toJson(writer, value.vicinity)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("adr_address")
        stringAdapter.toJson(writer, value.adrAddress)
        writer.name("plus_code")
        nullablePlusCodeAdapter.toJson(writer, value.plusCode)
        writer.name("formatted_phone_number")
        stringAdapter.toJson(writer, value.formattedPhoneNumber)
        writer.name("international_phone_number")
        stringAdapter.toJson(writer, value.internationalPhoneNumber)
        writer.name("place_id")
        stringAdapter.toJson(writer, value.placeId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming Result, which is what appears when the adapter is printed or
     * logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Result)"
    }
}

/*
 * Converts a dealer data item between JSON and DataItemSchema using the Moshi streaming reader and
 * writer. It holds one delegate adapter per distinct property type, and each delegate is shared by
 * every field of that type. fromJson collects fields into local variables while it scans one
 * object, then builds the result in two steps. Properties typed as nullable go through the
 * constructor, and the rest fall back to the constructor defaults through copy. toJson writes all
 * 26 keys in one fixed order, and it rejects a null root value.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Each delegate adapter is resolved once from the Moshi instance at construction and reused on
 * every call, so one instance can handle many reads and writes.
 */
class DataItemSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<DataItemSchema>() {
    /**
     * selectName returns the position of a matched name in this list, or -1 for an unknown name.
     * The branch numbers in fromJson depend on this order, so adding or moving a name means
     * renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "receiveLead",
            "distance", "postalCode", "type", "extendedAddress", "renault", "birId", "dealerActivities",
            "postOfficeBox", "geolocalization", "address", "dealerId", "locality", "active", "telephone",
            "dacia", "codeNature", "blacklisted", "streetAddress", "dealerNature", "activities", "name",
            "siteId", "regionalDirectorate", "shortName")
    /**
     * One adapter serves every String field, not just country. The third argument is only the
     * property name Moshi uses when it reports a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "country")
    /**
     * Shared by receiveLead, active and blacklisted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "receiveLead")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "distance")

    /**
     * Used for both the renault and dacia properties, since they share the DealerBrandSchema type.
     */
    private val nullableDealerBrandSchemaAdapter: JsonAdapter<DealerBrandSchema?> =
            moshi.adapter(DealerBrandSchema::class.java, emptySet(), "renault")

    /**
     * The list type is built at runtime with Types.newParameterizedType because a Class literal
     * cannot carry the element type.
     */
    private val nullableListOfDealerActivitiesItemSchemaAdapter: JsonAdapter<List<DealerActivitiesItemSchema>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DealerActivitiesItemSchema::class.java), emptySet(), "dealerActivities")

    private val nullableGeolocalizationSchemaAdapter: JsonAdapter<GeolocalizationSchema?> =
            moshi.adapter(GeolocalizationSchema::class.java, emptySet(), "geolocalization")

    private val nullableAddressSchemaAdapter: JsonAdapter<AddressSchema?> =
            moshi.adapter(AddressSchema::class.java, emptySet(), "address")

    private val nullableTelephoneSchemaAdapter: JsonAdapter<TelephoneSchema?> =
            moshi.adapter(TelephoneSchema::class.java, emptySet(), "telephone")

    /**
     * Shared only by activities, which is read as a nullable list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "activities")

    /**
     * A null local means the key was absent from the object. If a key appears twice, the later
     * value overwrites the earlier one because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): DataItemSchema {
        var country: String? = null
        var receiveLead: Boolean? = null
        var distance: Double? = null
        var postalCode: String? = null
        var type: String? = null
        var extendedAddress: String? = null
        var renault: DealerBrandSchema? = null
        var birId: String? = null
        var dealerActivities: List<DealerActivitiesItemSchema>? = null
        var postOfficeBox: String? = null
        var geolocalization: GeolocalizationSchema? = null
        var address: AddressSchema? = null
        var dealerId: String? = null
        var locality: String? = null
        var active: Boolean? = null
        var telephone: TelephoneSchema? = null
        var dacia: DealerBrandSchema? = null
        var codeNature: String? = null
        var blacklisted: Boolean? = null
        var streetAddress: String? = null
        var dealerNature: String? = null
        var activities: List<String>? = null
        var name: String? = null
        var siteId: String? = null
        var regionalDirectorate: String? = null
        var shortName: String? = null

        // The object's braces must be consumed around the loop. Without beginObject or endObject,
        // the reader's position would be off for whatever it reads next.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any non-nullable field stops the parse with
                // JsonDataException, and reader.path names the offending location (for example
                // $.country). An absent key is not an error; it keeps the constructor default.
                0 -> country = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")
                1 -> receiveLead = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'receiveLead' was null at ${reader.path}")
                2 -> distance = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'distance' was null at ${reader.path}")
                3 -> postalCode = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'postalCode' was null at ${reader.path}")
                4 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                5 -> extendedAddress = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'extendedAddress' was null at ${reader.path}")
                // Branches without an elvis throw accept JSON null and store it, as with renault,
                // dealerActivities, geolocalization, address, telephone, dacia and activities.
                6 -> renault = nullableDealerBrandSchemaAdapter.fromJson(reader)
                7 -> birId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'birId' was null at ${reader.path}")
                8 -> dealerActivities = nullableListOfDealerActivitiesItemSchemaAdapter.fromJson(reader)
                9 -> postOfficeBox = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'postOfficeBox' was null at ${reader.path}")
                10 -> geolocalization = nullableGeolocalizationSchemaAdapter.fromJson(reader)
                11 -> address = nullableAddressSchemaAdapter.fromJson(reader)
                12 -> dealerId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'dealerId' was null at ${reader.path}")
                13 -> locality = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'locality' was null at ${reader.path}")
                14 -> active = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'active' was null at ${reader.path}")
                15 -> telephone = nullableTelephoneSchemaAdapter.fromJson(reader)
                16 -> dacia = nullableDealerBrandSchemaAdapter.fromJson(reader)
                17 -> codeNature = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'codeNature' was null at ${reader.path}")
                18 -> blacklisted = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'blacklisted' was null at ${reader.path}")
                19 -> streetAddress = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'streetAddress' was null at ${reader.path}")
                20 -> dealerNature = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'dealerNature' was null at ${reader.path}")
                21 -> activities = nullableListOfStringAdapter.fromJson(reader)
                22 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                23 -> siteId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'siteId' was null at ${reader.path}")
                24 -> regionalDirectorate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'regionalDirectorate' was null at ${reader.path}")
                25 -> shortName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'shortName' was null at ${reader.path}")
                -1 -> {
                    // On -1 the name has not been consumed, so it is skipped first and then its
                    // value, including any nested object or array. For example, in
                    // {"country":"FR","extra":[1,2]} the country becomes FR and the extra key is
                    // dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext is false, so every name/value pair has been consumed.
        reader.endObject()
        // Nullable properties go to the constructor; the rest fall back to the constructor defaults.
        var result = DataItemSchema(
                renault = renault,
                dealerActivities = dealerActivities,
                geolocalization = geolocalization,
                address = address,
                telephone = telephone,
                dacia = dacia,
                activities = activities
        )
        // Every non-null local replaces the default, and every null one keeps result's current
        // value. For example, if only country is present, country becomes that value and the other
        // 18 fields stay at their defaults. The nullable properties set above are not listed here,
        // so copy leaves them as the constructor set them.
        result = result.copy(
                country = country ?: result.country,
                receiveLead = receiveLead ?: result.receiveLead,
                distance = distance ?: result.distance,
                postalCode = postalCode ?: result.postalCode,
                type = type ?: result.type,
                extendedAddress = extendedAddress ?: result.extendedAddress,
                birId = birId ?: result.birId,
                postOfficeBox = postOfficeBox ?: result.postOfficeBox,
                dealerId = dealerId ?: result.dealerId,
                locality = locality ?: result.locality,
                active = active ?: result.active,
                codeNature = codeNature ?: result.codeNature,
                blacklisted = blacklisted ?: result.blacklisted,
                streetAddress = streetAddress ?: result.streetAddress,
                dealerNature = dealerNature ?: result.dealerNature,
                name = name ?: result.name,
                siteId = siteId ?: result.siteId,
                regionalDirectorate = regionalDirectorate ?: result.regionalDirectorate,
                shortName = shortName ?: result.shortName
        )
        // The constructor and copy together build the instance twice per parse.
        return result
    }

    /**
     * value is nullable only to match the JsonAdapter signature. A null root is rejected here
     * rather than written, and the message directs callers to nullSafe for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: DataItemSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order follows the same sequence as the options list, so output keys appear in that
        // order whatever the JSON input order was.
        writer.beginObject()
        writer.name("country")
        // Non-nullable fields are written directly from the object, so their values are never null
        // at this point.
        stringAdapter.toJson(writer, value.country)
        writer.name("receiveLead")
        booleanAdapter.toJson(writer, value.receiveLead)
        writer.name("distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("extendedAddress")
        stringAdapter.toJson(writer, value.extendedAddress)
        writer.name("renault")
        // Nullable properties are handed to their adapters as they are, so a null renault, dacia
        // or list goes through the same call path as a present one.
        nullableDealerBrandSchemaAdapter.toJson(writer, value.renault)
        writer.name("birId")
        stringAdapter.toJson(writer, value.birId)
        writer.name("dealerActivities")
        nullableListOfDealerActivitiesItemSchemaAdapter.toJson(writer, value.dealerActivities)
        writer.name("postOfficeBox")
        stringAdapter.toJson(writer, value.postOfficeBox)
        writer.name("geolocalization")
        nullableGeolocalizationSchemaAdapter.toJson(writer, value.geolocalization)
        writer.name("address")
        nullableAddressSchemaAdapter.toJson(writer, value.address)
        writer.name("dealerId")
        stringAdapter.toJson(writer, value.dealerId)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("telephone")
        nullableTelephoneSchemaAdapter.toJson(writer, value.telephone)
        writer.name("dacia")
        nullableDealerBrandSchemaAdapter.toJson(writer, value.dacia)
        writer.name("codeNature")
        stringAdapter.toJson(writer, value.codeNature)
        writer.name("blacklisted")
        booleanAdapter.toJson(writer, value.blacklisted)
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("dealerNature")
        stringAdapter.toJson(writer, value.dealerNature)
        writer.name("activities")
        nullableListOfStringAdapter.toJson(writer, value.activities)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("siteId")
        stringAdapter.toJson(writer, value.siteId)
        writer.name("regionalDirectorate")
        stringAdapter.toJson(writer, value.regionalDirectorate)
        writer.name("shortName")
        stringAdapter.toJson(writer, value.shortName)
        // Closes the object opened above, which must pair with beginObject for the writer to stay
        // in a valid state.
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type, for example in logs or debugging output.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DataItemSchema").append(')')
    }
}

/*
 * Converts between one JSON object and one DealerSchema through Moshi. The constructor looks up
 * one child adapter per distinct field type and shares it across every field of that type, so
 * Moshi must be able to supply adapters for the nested schema types. fromJson maps each key to a
 * slot number and fills local variables and presence flags. It then enforces the three required
 * strings, builds the object, and overlays only the keys that appeared. toJson walks the same
 * fields in the same order as the key table and writes a name for each one.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Uses the Moshi instance only to look up child adapters while it is being built; all fields are
 * read-only afterwards, so no state is kept between calls to fromJson or toJson.
 */
@Suppress("UNCHECKED_CAST")
class DealerSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DealerSchema>() {
    /**
     * Key table for selectName: each string's position is the number matched in fromJson's when,
     * so "siteId" at position 22 lands in branch 22. Inserting or reordering a key here without
     * renumbering the branches would send values into the wrong fields; keys not in the table come
     * back as -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "active",
            "activities",
            "address",
            "birId",
            "blacklisted",
            "codeNature",
            "country",
            "dacia",
            "dealerActivities",
            "dealerId",
            "dealerNature",
            "deliveryDistribution",
            "extendedAddress",
            "geolocalization",
            "locality",
            "name",
            "postOfficeBox",
            "postalCode",
            "receiveLead",
            "regionalDirectorate",
            "renault",
            "shortName",
            "siteId",
            "streetAddress",
            "telephone",
            "type",
        )

    /**
     * Uses the boxed Boolean type so a JSON null is accepted and read as null. This one adapter
     * serves active, blacklisted, deliveryDistribution and receiveLead; "active" is only the name
     * handed to Moshi with the request.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * Builds the List<String> type at runtime, since a Kotlin class literal cannot carry the
     * element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.javaObjectType),
            emptySet(),
            "activities",
        )

    private val nullableAddressSchemaAdapter: JsonAdapter<AddressSchema?> =
        moshi.adapter(
            AddressSchema::class.java,
            emptySet(),
            "address",
        )

    /**
     * Shared by birId, dealerId and type, the only fields DealerSchema types as non-null. fromJson
     * still checks each result for null and turns a null into a JsonDataException.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "birId",
        )

    /**
     * Shared by every optional string field, from codeNature through streetAddress.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "codeNature")

    /**
     * Serves both the dacia and renault keys.
     */
    private val nullableDealerBrandSchemaAdapter: JsonAdapter<DealerBrandSchema?> =
        moshi.adapter(
            DealerBrandSchema::class.java,
            emptySet(),
            "dacia",
        )

    private val nullableListOfDealerActivitiesItemSchemaAdapter: JsonAdapter<List<DealerActivitiesItemSchema>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DealerActivitiesItemSchema::class.java),
            emptySet(),
            "dealerActivities",
        )

    private val nullableGeolocalizationSchemaAdapter: JsonAdapter<GeolocalizationSchema?> =
        moshi.adapter(
            GeolocalizationSchema::class.java,
            emptySet(),
            "geolocalization",
        )

    private val nullableTelephoneSchemaAdapter: JsonAdapter<TelephoneSchema?> =
        moshi.adapter(
            TelephoneSchema::class.java,
            emptySet(),
            "telephone",
        )

    /**
     * Keys may arrive in any order, so every value goes into a nullable local first and the object
     * is built only after the closing brace. Throws JsonDataException when birId, dealerId or type
     * is null or missing.
     */
    override fun fromJson(reader: JsonReader): DealerSchema {
        var active: Boolean? = null
        var activities: List<String>? = null
        var address: AddressSchema? = null
        var birId: String? = null
        var blacklisted: Boolean? = null
        var codeNature: String? = null
        var country: String? = null
        var dacia: DealerBrandSchema? = null
        var dealerActivities: List<DealerActivitiesItemSchema>? = null
        var dealerId: String? = null
        var dealerNature: String? = null
        var deliveryDistribution: Boolean? = null
        var extendedAddress: String? = null
        var geolocalization: GeolocalizationSchema? = null
        var locality: String? = null
        var name: String? = null
        var postOfficeBox: String? = null
        var postalCode: String? = null
        var receiveLead: Boolean? = null
        var regionalDirectorate: String? = null
        var renault: DealerBrandSchema? = null
        var shortName: String? = null
        var siteId: String? = null
        var streetAddress: String? = null
        var telephone: TelephoneSchema? = null
        var type: String? = null

        // Presence flags for the optional fields: 1 means the key appeared, even if its value was
        // null. The copy at the end uses them to tell an explicit null apart from an absent key.
        // The three required fields need no flag, because a null local already means the key never
        // arrived.
        var activeSet = 0
        var activitiesSet = 0
        var addressSet = 0
        var blacklistedSet = 0
        var codeNatureSet = 0
        var countrySet = 0
        var daciaSet = 0
        var dealerActivitiesSet = 0
        var dealerNatureSet = 0
        var deliveryDistributionSet = 0
        var extendedAddressSet = 0
        var geolocalizationSet = 0
        var localitySet = 0
        var nameSet = 0
        var postOfficeBoxSet = 0
        var postalCodeSet = 0
        var receiveLeadSet = 0
        var regionalDirectorateSet = 0
        var renaultSet = 0
        var shortNameSet = 0
        var siteIdSet = 0
        var streetAddressSet = 0
        var telephoneSet = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins; its flag simply stays at 1.
            when (reader.selectName(options)) {
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    activeSet = 1
                }

                1 -> {
                    activities = nullableListOfStringAdapter.fromJson(reader)
                    activitiesSet = 1
                }

                2 -> {
                    address = nullableAddressSchemaAdapter.fromJson(reader)
                    addressSet = 1
                }

                // A JSON null for a required string fails at once and reports the reader's path,
                // instead of reaching the missing-key check below.
                3 -> birId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'birId' was null at ${reader.path}")

                4 -> {
                    blacklisted = nullableBooleanAdapter.fromJson(reader)
                    blacklistedSet = 1
                }

                5 -> {
                    codeNature = nullableStringAdapter.fromJson(reader)
                    codeNatureSet = 1
                }

                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    countrySet = 1
                }

                7 -> {
                    dacia = nullableDealerBrandSchemaAdapter.fromJson(reader)
                    daciaSet = 1
                }

                8 -> {
                    dealerActivities = nullableListOfDealerActivitiesItemSchemaAdapter.fromJson(reader)
                    dealerActivitiesSet = 1
                }

                9 -> dealerId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'dealerId' was null at ${reader.path}")

                10 -> {
                    dealerNature = nullableStringAdapter.fromJson(reader)
                    dealerNatureSet = 1
                }

                11 -> {
                    deliveryDistribution = nullableBooleanAdapter.fromJson(reader)
                    deliveryDistributionSet = 1
                }

                12 -> {
                    extendedAddress = nullableStringAdapter.fromJson(reader)
                    extendedAddressSet = 1
                }

                13 -> {
                    geolocalization = nullableGeolocalizationSchemaAdapter.fromJson(reader)
                    geolocalizationSet = 1
                }

                14 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    localitySet = 1
                }

                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = 1
                }

                16 -> {
                    postOfficeBox = nullableStringAdapter.fromJson(reader)
                    postOfficeBoxSet = 1
                }

                17 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    postalCodeSet = 1
                }

                18 -> {
                    receiveLead = nullableBooleanAdapter.fromJson(reader)
                    receiveLeadSet = 1
                }

                19 -> {
                    regionalDirectorate = nullableStringAdapter.fromJson(reader)
                    regionalDirectorateSet = 1
                }

                20 -> {
                    renault = nullableDealerBrandSchemaAdapter.fromJson(reader)
                    renaultSet = 1
                }

                21 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    shortNameSet = 1
                }

                22 -> {
                    siteId = nullableStringAdapter.fromJson(reader)
                    siteIdSet = 1
                }

                23 -> {
                    streetAddress = nullableStringAdapter.fromJson(reader)
                    streetAddressSet = 1
                }

                24 -> {
                    telephone = nullableTelephoneSchemaAdapter.fromJson(reader)
                    telephoneSet = 1
                }

                25 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's value, nested objects and arrays included, so the
                    // loop resumes at the next key. selectName does not consume an unmatched name,
                    // which is why skipName has to run first.
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is consumed, because any of them
        // may be the last key in the input.
        reader.endObject()
        // Example: {"dealerId":"D1","type":"T"} never sets birId, so the read fails here even
        // though the other two keys were present.
        if (birId == null) {
            throw JsonDataException("Required property 'birId' missing at ${reader.path}")
        }
        if (dealerId == null) {
            throw JsonDataException("Required property 'dealerId' missing at ${reader.path}")
        }
        if (type == null) {
            throw JsonDataException("Required property 'type' missing at ${reader.path}")
        }

        // Only the required fields go to the constructor, so every other property starts at
        // whatever default DealerSchema declares for it.
        val result =
            DealerSchema(
                birId = birId,
                dealerId = dealerId,
                type = type,
            )

        // Each optional field keeps the default from result when its flag is 0 and takes the
        // parsed value when it is 1. Example: {"birId":"B","dealerId":"D","type":"T","name":null}
        // sets nameSet to 1, so name becomes null whatever its default. Without the name key, the
        // default stays.
        return result.copy(
            active = if (activeSet == 0) result.active else active,
            activities = if (activitiesSet == 0) result.activities else activities,
            address = if (addressSet == 0) result.address else address,
            blacklisted = if (blacklistedSet == 0) result.blacklisted else blacklisted,
            codeNature = if (codeNatureSet == 0) result.codeNature else codeNature,
            country = if (countrySet == 0) result.country else country,
            dacia = if (daciaSet == 0) result.dacia else dacia,
            dealerActivities = if (dealerActivitiesSet == 0) result.dealerActivities else dealerActivities,
            dealerNature = if (dealerNatureSet == 0) result.dealerNature else dealerNature,
            deliveryDistribution = if (deliveryDistributionSet == 0) result.deliveryDistribution else deliveryDistribution,
            extendedAddress = if (extendedAddressSet == 0) result.extendedAddress else extendedAddress,
            geolocalization = if (geolocalizationSet == 0) result.geolocalization else geolocalization,
            locality = if (localitySet == 0) result.locality else locality,
            name = if (nameSet == 0) result.name else name,
            postOfficeBox = if (postOfficeBoxSet == 0) result.postOfficeBox else postOfficeBox,
            postalCode = if (postalCodeSet == 0) result.postalCode else postalCode,
            receiveLead = if (receiveLeadSet == 0) result.receiveLead else receiveLead,
            regionalDirectorate = if (regionalDirectorateSet == 0) result.regionalDirectorate else regionalDirectorate,
            renault = if (renaultSet == 0) result.renault else renault,
            shortName = if (shortNameSet == 0) result.shortName else shortName,
            siteId = if (siteIdSet == 0) result.siteId else siteId,
            streetAddress = if (streetAddressSet == 0) result.streetAddress else streetAddress,
            telephone = if (telephoneSet == 0) result.telephone else telephone,
        )
    }

    /**
     * Writes one object with every field in the key table's order. Optional fields go through the
     * nullable adapters, so a null property is written as JSON null or dropped, depending on the
     * writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DealerSchema?,
    ) {
        // A null DealerSchema is rejected rather than written as JSON null. As the message says,
        // callers that need null support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("activities")
        nullableListOfStringAdapter.toJson(writer, value.activities)
        writer.name("address")
        nullableAddressSchemaAdapter.toJson(writer, value.address)
        writer.name("birId")
        // birId, dealerId and type are non-null properties, so they go through the non-null
        // stringAdapter. Reading them back with fromJson then passes its required-field checks.
        stringAdapter.toJson(writer, value.birId)
        writer.name("blacklisted")
        nullableBooleanAdapter.toJson(writer, value.blacklisted)
        writer.name("codeNature")
        nullableStringAdapter.toJson(writer, value.codeNature)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("dacia")
        nullableDealerBrandSchemaAdapter.toJson(writer, value.dacia)
        writer.name("dealerActivities")
        nullableListOfDealerActivitiesItemSchemaAdapter.toJson(writer, value.dealerActivities)
        writer.name("dealerId")
        stringAdapter.toJson(writer, value.dealerId)
        writer.name("dealerNature")
        nullableStringAdapter.toJson(writer, value.dealerNature)
        writer.name("deliveryDistribution")
        nullableBooleanAdapter.toJson(writer, value.deliveryDistribution)
        writer.name("extendedAddress")
        nullableStringAdapter.toJson(writer, value.extendedAddress)
        writer.name("geolocalization")
        nullableGeolocalizationSchemaAdapter.toJson(writer, value.geolocalization)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("postOfficeBox")
        nullableStringAdapter.toJson(writer, value.postOfficeBox)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("receiveLead")
        nullableBooleanAdapter.toJson(writer, value.receiveLead)
        writer.name("regionalDirectorate")
        nullableStringAdapter.toJson(writer, value.regionalDirectorate)
        writer.name("renault")
        nullableDealerBrandSchemaAdapter.toJson(writer, value.renault)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("siteId")
        nullableStringAdapter.toJson(writer, value.siteId)
        writer.name("streetAddress")
        nullableStringAdapter.toJson(writer, value.streetAddress)
        writer.name("telephone")
        nullableTelephoneSchemaAdapter.toJson(writer, value.telephone)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed; it names the DealerSchema type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "DealerSchema" + ")"
}

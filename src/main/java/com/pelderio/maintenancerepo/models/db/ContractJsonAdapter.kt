/*
 * Moshi adapter that reads and writes Contract as a JSON object with sixteen names, including id,
 * which is not a constructor parameter. fromJson collects each value into a local, plus a flag for
 * nullable fields, and builds the result by copying a default Contract. A key that is absent keeps
 * its default, while an explicit null replaces it. code and lastUpdateCacheInMilli reject an
 * explicit null and fall back to their defaults when absent. toJson writes the names in a fixed
 * order.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

public class ContractJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Contract>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vin",
            "type",
            "contractId",
            "code",
            "group",
            "durationMonths",
            "startDate",
            "endDate",
            "status",
            "statusLabel",
            "description",
            "imageUrl",
            "marketingTeaser",
            "conditions",
            "lastUpdateCacheInMilli",
            "id",
        )

    /**
     * One adapter serves every nullable String property. stringAdapter below is a separate
     * instance because code is non-null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null can be read. The same holds for
     * nullableLongAdapter on id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "durationMonths")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val nullableContractStateAdapter: JsonAdapter<Contract.ContractState?> = moshi.adapter(Contract.ContractState::class.java, emptySet(), "status")

    private val nullableListOfConditionEntityAdapter: JsonAdapter<List<ConditionEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConditionEntity::class.java), emptySet(), "conditions")

    /**
     * The primitive long type makes this adapter non-nullable, unlike the boxed one used for id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "lastUpdateCacheInMilli")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * The 44 is only an initial buffer capacity for the builder.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("Contract").append(')') }

    override fun fromJson(reader: JsonReader): Contract {
        var vin: String? = null
        var type: String? = null
        var contractId: String? = null
        // code needs no set flag, because an explicit null throws, so a null local can only mean
        // the key was absent.
        var code: String? = null
        var group: String? = null
        var durationMonths: Int? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var status: Contract.ContractState? = null
        var statusLabel: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var marketingTeaser: String? = null
        var conditions: List<ConditionEntity>? = null
        // Kept nullable for the same reason as code: null here means absent, because an explicit
        // null throws in branch 14.
        var lastUpdateCacheInMilli: Long? = null
        var id: Long? = null

        // Track which nullable properties were present, so absent ones keep their defaults.
        var vinSet = false
        var typeSet = false
        var contractIdSet = false
        var groupSet = false
        var durationMonthsSet = false
        var startDateSet = false
        var endDateSet = false
        var statusSet = false
        var statusLabelSet = false
        var descriptionSet = false
        var imageUrlSet = false
        var marketingTeaserSet = false
        var conditionsSet = false
        var idSet = false

        // Fails unless the next token begins an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index from options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    vinSet = true
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                2 -> {
                    contractId = nullableStringAdapter.fromJson(reader)
                    contractIdSet = true
                }
                // An explicit null throws with the current reader path, for example "$.code".
                3 -> code =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                4 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    groupSet = true
                }
                5 -> {
                    durationMonths = nullableIntAdapter.fromJson(reader)
                    durationMonthsSet = true
                }
                6 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    startDateSet = true
                }
                7 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    endDateSet = true
                }
                8 -> {
                    status = nullableContractStateAdapter.fromJson(reader)
                    statusSet = true
                }
                9 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    statusLabelSet = true
                }
                10 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                11 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                12 -> {
                    marketingTeaser = nullableStringAdapter.fromJson(reader)
                    marketingTeaserSet = true
                }
                13 -> {
                    conditions = nullableListOfConditionEntityAdapter.fromJson(reader)
                    conditionsSet = true
                }
                // Same rule as code: the value is non-nullable, so an explicit null is rejected.
                14 ->
                    lastUpdateCacheInMilli =
                        longAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'lastUpdateCacheInMilli' was null at ${reader.path}",
                        )
                15 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Without this call the reader would still be inside the
        // object.
        reader.endObject()
        // The blank instance supplies every default, including lastUpdateCacheInMilli stamped with
        // the time of parsing. JSON without that key therefore records when it was read, not when
        // it was cached.
        val contract = Contract()
        // Example for durationMonths: a key absent from the JSON gives the default 0, but
        // "durationMonths": null sets durationMonthsSet, so the result is null.
        return contract.copy(
            vin = if (vinSet) vin else contract.vin,
            type = if (typeSet) type else contract.type,
            contractId = if (contractIdSet) contractId else contract.contractId,
            code = code ?: contract.code,
            group = if (groupSet) group else contract.group,
            durationMonths = if (durationMonthsSet) durationMonths else contract.durationMonths,
            startDate = if (startDateSet) startDate else contract.startDate,
            endDate = if (endDateSet) endDate else contract.endDate,
            status = if (statusSet) status else contract.status,
            statusLabel = if (statusLabelSet) statusLabel else contract.statusLabel,
            description = if (descriptionSet) description else contract.description,
            imageUrl = if (imageUrlSet) imageUrl else contract.imageUrl,
            marketingTeaser = if (marketingTeaserSet) marketingTeaser else contract.marketingTeaser,
            conditions = if (conditionsSet) conditions else contract.conditions,
            lastUpdateCacheInMilli = lastUpdateCacheInMilli ?: contract.lastUpdateCacheInMilli,
        ).also {
            // id is not a copy parameter, so it is applied to the new instance after the copy.
            // Otherwise it stays at its initial null.
            it.id = if (idSet) id else it.id
        }
    }

    override fun toJson(writer: JsonWriter, value: Contract?) {
        // The adapter itself accepts only a non-null Contract. Callers with nullable values must
        // wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of names here has no tie to the options order, because reading matches by
        // name.
        writer.beginObject()
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("contractId")
        nullableStringAdapter.toJson(writer, value.contractId)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("durationMonths")
        nullableIntAdapter.toJson(writer, value.durationMonths)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("status")
        nullableContractStateAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("marketingTeaser")
        nullableStringAdapter.toJson(writer, value.marketingTeaser)
        writer.name("conditions")
        nullableListOfConditionEntityAdapter.toJson(writer, value.conditions)
        writer.name("lastUpdateCacheInMilli")
        longAdapter.toJson(writer, value.lastUpdateCacheInMilli)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}

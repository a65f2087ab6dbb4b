/*
 * Reads and writes ContractDto as a JSON object by hand, matching each of the twelve keys to a
 * field. Typed sub-adapters are built once from the Moshi instance given to the constructor and
 * parse or emit each value, so commercial info, condition lists and dates go through whatever
 * adapters that Moshi has registered. fromJson walks the object key by key, records which keys
 * appeared and then fills a default instance. toJson writes all twelve keys in a fixed order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class ContractDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContractDto>() {
    /**
     * Renders as GeneratedJsonAdapter(ContractDto); the number passed to buildString only sizes
     * the initial buffer.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ContractDto")
            append(')')
        }

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering or
     * inserting a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "commercialInfo",
            "conditions", "contractId", "description", "durationMonths", "endDate", "group",
            "startDate", "status", "statusLabel", "type")

    /**
     * One string adapter serves all seven string fields; the last argument names only the first of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableCommercialInfoAdapter: JsonAdapter<CommercialInfo?> =
            moshi.adapter(CommercialInfo::class.java, emptySet(), "commercialInfo")

    private val nullableListOfConditionDtoAdapter: JsonAdapter<List<ConditionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConditionDto::class.java),
            emptySet(), "conditions")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as a null Int
     * instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "durationMonths")

    /**
     * Shared by startDate and endDate; the date format is whatever Date adapter the given Moshi
     * supplies.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "endDate")

    public override fun fromJson(reader: JsonReader): ContractDto {
        var code: String? = null
        var commercialInfo: CommercialInfo? = null
        var conditions: List<ConditionDto>? = null
        var contractId: String? = null
        var description: String? = null
        var durationMonths: Int? = null
        var endDate: Date? = null
        var group: String? = null
        var startDate: Date? = null
        var status: String? = null
        var statusLabel: String? = null
        var type: String? = null
        // Each Set flag records that its key appeared, even with an explicit null, so an absent
        // key can fall back to the constructor default instead. Because every ContractDto default
        // is currently null, both cases end the same, but a new non-null default would make them
        // differ.
        var codeSet: Boolean = false
        var commercialInfoSet: Boolean = false
        var conditionsSet: Boolean = false
        var contractIdSet: Boolean = false
        var descriptionSet: Boolean = false
        var durationMonthsSet: Boolean = false
        var endDateSet: Boolean = false
        var groupSet: Boolean = false
        var startDateSet: Boolean = false
        var statusSet: Boolean = false
        var statusLabelSet: Boolean = false
        var typeSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options; for example, a "status"
            // key yields 9. A key seen twice keeps its last value.
            when (reader.selectName(this.options)) {
            0 -> {
                code = this.nullableStringAdapter.fromJson(reader)
                codeSet = true
            }
            1 -> {
                commercialInfo = this.nullableCommercialInfoAdapter.fromJson(reader)
                commercialInfoSet = true
            }
            2 -> {
                conditions = this.nullableListOfConditionDtoAdapter.fromJson(reader)
                conditionsSet = true
            }
            3 -> {
                contractId = this.nullableStringAdapter.fromJson(reader)
                contractIdSet = true
            }
            4 -> {
                description = this.nullableStringAdapter.fromJson(reader)
                descriptionSet = true
            }
            5 -> {
                durationMonths = this.nullableIntAdapter.fromJson(reader)
                durationMonthsSet = true
            }
            6 -> {
                endDate = this.nullableDateAdapter.fromJson(reader)
                endDateSet = true
            }
            7 -> {
                group = this.nullableStringAdapter.fromJson(reader)
                groupSet = true
            }
            8 -> {
                startDate = this.nullableDateAdapter.fromJson(reader)
                startDateSet = true
            }
            9 -> {
                status = this.nullableStringAdapter.fromJson(reader)
                statusSet = true
            }
            10 -> {
                statusLabel = this.nullableStringAdapter.fromJson(reader)
                statusLabelSet = true
            }
            11 -> {
                type = this.nullableStringAdapter.fromJson(reader)
                typeSet = true
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Dropping the value as well keeps the reader positioned at the next key, so
              // unrecognised keys are ignored instead of failing the parse.
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // For example, JSON holding only code and status yields a ContractDto with those two set
        // and the other ten left at their defaults.
        val localResult = ContractDto()
        return localResult.copy(code = if (codeSet) code else localResult.code,
                commercialInfo = if (commercialInfoSet) commercialInfo else localResult.commercialInfo,
                conditions = if (conditionsSet) conditions else localResult.conditions,
                contractId = if (contractIdSet) contractId else localResult.contractId,
                description = if (descriptionSet) description else localResult.description,
                durationMonths = if (durationMonthsSet) durationMonths else localResult.durationMonths,
                endDate = if (endDateSet) endDate else localResult.endDate,
                group = if (groupSet) group else localResult.group,
                startDate = if (startDateSet) startDate else localResult.startDate,
                status = if (statusSet) status else localResult.status,
                statusLabel = if (statusLabelSet) statusLabel else localResult.statusLabel,
                type = if (typeSet) type else localResult.type)
    }

    /**
     * Writes every key in the fixed order below, whatever the input order was. Whether null fields
     * appear as JSON nulls or are dropped depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, `value`: ContractDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("commercialInfo")
        this.nullableCommercialInfoAdapter.toJson(writer, value.commercialInfo)
        writer.name("conditions")
        this.nullableListOfConditionDtoAdapter.toJson(writer, value.conditions)
        writer.name("contractId")
        this.nullableStringAdapter.toJson(writer, value.contractId)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("durationMonths")
        this.nullableIntAdapter.toJson(writer, value.durationMonths)
        writer.name("endDate")
        this.nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("group")
        this.nullableStringAdapter.toJson(writer, value.group)
        writer.name("startDate")
        this.nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("statusLabel")
        this.nullableStringAdapter.toJson(writer, value.statusLabel)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

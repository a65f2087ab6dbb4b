/*
 * Converts ServiceHistory to and from JSON with eleven keys, using one adapter per value type
 * taken from Moshi at construction; the nullable String and CodeLabeled adapters are each shared
 * by two keys. Reading records each value and, for the eight nullable keys, a flag that tells
 * whether the key appeared. It then builds the result by copying a default-constructed
 * ServiceHistory: absent keys keep their defaults, and keys present with null overwrite them. vin,
 * lastUpdateCacheInMilli and historyId reject an explicit null but fall back to the default when
 * absent. Writing emits every key in a fixed order.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class ServiceHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceHistory>() {
    /**
     * The position in this list is the index selectName returns, and both the branches in fromJson
     * and the set flags are numbered from it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vin", "date", "origin",
        "title", "subTitle", "items", "mileage", "dealerId", "underWarranty",
        "lastUpdateCacheInMilli", "historyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "vin")

    /**
     * Moshi has no built-in adapter for java.util.Date, so constructing this class throws unless
     * the Moshi instance has a Date adapter registered.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "origin")

    private val nullableCodeLabeledAdapter: JsonAdapter<CodeLabeled?> =
        moshi.adapter<CodeLabeled?>(CodeLabeled::class.java, emptySet(), "title")

    private val nullableListOfServiceHistoryItemAdapter: JsonAdapter<List<ServiceHistoryItem>?> =
        moshi.adapter<List<ServiceHistoryItem>?>(Types.newParameterizedType(List::class.java,
        ServiceHistoryItem::class.java), emptySet(), "items")

    /**
     * The boxed Integer type is used so that this adapter accepts JSON null. intAdapter below uses
     * the primitive type and serves only historyId, where null must be rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "mileage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "underWarranty")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "lastUpdateCacheInMilli")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "historyId")

    override fun fromJson(reader: JsonReader): ServiceHistory {
        var vin: String? = null
        var date: Date? = null
        var origin: String? = null
        var title: CodeLabeled? = null
        var subTitle: CodeLabeled? = null
        var items: List<ServiceHistoryItem>? = null
        var mileage: Int? = null
        var dealerId: String? = null
        var underWarranty: Boolean? = null
        var lastUpdateCacheInMilli: Long? = null
        var historyId: Int? = null
        // There is one flag per nullable key, from set1 for date through set8 for underWarranty. A
        // flag becomes 1 when its key appears, even with a null value, which is what tells an
        // explicit null apart from an absent key.
        var set1 = 0
        var set2 = 0
        var set3 = 0
        var set4 = 0
        var set5 = 0
        var set6 = 0
        var set7 = 0
        var set8 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vin = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vin' was null at ${reader.path}")
                1 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    set1 = 1
                }
                2 -> {
                    origin = nullableStringAdapter.fromJson(reader)
                    set2 = 1
                }
                3 -> {
                    title = nullableCodeLabeledAdapter.fromJson(reader)
                    set3 = 1
                }
                4 -> {
                    subTitle = nullableCodeLabeledAdapter.fromJson(reader)
                    set4 = 1
                }
                5 -> {
                    items = nullableListOfServiceHistoryItemAdapter.fromJson(reader)
                    set5 = 1
                }
                6 -> {
                    mileage = nullableIntAdapter.fromJson(reader)
                    set6 = 1
                }
                7 -> {
                    dealerId = nullableStringAdapter.fromJson(reader)
                    set7 = 1
                }
                8 -> {
                    underWarranty = nullableBooleanAdapter.fromJson(reader)
                    set8 = 1
                }
                // A JSON null here throws, unlike the nullable keys. A missing key is still
                // allowed and later falls back to the default.
                9 -> lastUpdateCacheInMilli = longAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'lastUpdateCacheInMilli' was null at ${reader.path}")
                10 -> historyId = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'historyId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localVin = vin
        val localDate = date
        val localOrigin = origin
        val localTitle = title
        val localSubTitle = subTitle
        val localItems = items
        val localMileage = mileage
        val localDealerId = dealerId
        val localUnderWarranty = underWarranty
        val localLastUpdateCacheInMilli = lastUpdateCacheInMilli
        // Properties absent from the JSON keep the constructor defaults.
        val defaults = ServiceHistory()
        // Example: {"vin":"X","mileage":null} gives vin "X" and a null mileage, because set6 is 1,
        // while date, items and the other unsent properties come from defaults. vin and
        // lastUpdateCacheInMilli need no flag, because for them a null local can only mean the key
        // was absent.
        val result = defaults.copy(
            vin = if (localVin != null) localVin else defaults.vin,
            date = if (set1 == 0) defaults.date else localDate,
            origin = if (set2 == 0) defaults.origin else localOrigin,
            title = if (set3 == 0) defaults.title else localTitle,
            subTitle = if (set4 == 0) defaults.subTitle else localSubTitle,
            items = if (set5 == 0) defaults.items else localItems,
            mileage = if (set6 == 0) defaults.mileage else localMileage,
            dealerId = if (set7 == 0) defaults.dealerId else localDealerId,
            underWarranty = if (set8 == 0) defaults.underWarranty else localUnderWarranty,
            lastUpdateCacheInMilli = if (localLastUpdateCacheInMilli != null) localLastUpdateCacheInMilli
                else defaults.lastUpdateCacheInMilli
        )
        // historyId is assigned on the copied result rather than passed to copy, and it keeps the
        // value already on result when the key was absent.
        result.historyId = historyId ?: result.historyId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ServiceHistory?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included; whether a null key actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("title")
        nullableCodeLabeledAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableCodeLabeledAdapter.toJson(writer, value_.subTitle)
        writer.name("items")
        nullableListOfServiceHistoryItemAdapter.toJson(writer, value_.items)
        writer.name("mileage")
        nullableIntAdapter.toJson(writer, value_.mileage)
        writer.name("dealerId")
        nullableStringAdapter.toJson(writer, value_.dealerId)
        writer.name("underWarranty")
        nullableBooleanAdapter.toJson(writer, value_.underWarranty)
        writer.name("lastUpdateCacheInMilli")
        longAdapter.toJson(writer, value_.lastUpdateCacheInMilli)
        writer.name("historyId")
        intAdapter.toJson(writer, value_.historyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceHistory)"
}

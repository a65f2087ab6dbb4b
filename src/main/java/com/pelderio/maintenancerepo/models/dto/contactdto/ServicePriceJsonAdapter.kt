/*
 * Converts between JSON objects and ServicePrice values for Moshi, mapping sixteen fixed keys to
 * the properties of the same names. Reading walks the object once. Each key is matched against a
 * prebuilt name table, its value goes to a per-type child adapter, and the adapter records both
 * the value and whether the key was seen. Only after the whole object is consumed is the result
 * built, by copying a default ServicePrice and overriding just the seen properties. Writing emits
 * all sixteen keys in the table's order through the same child adapters, which are resolved once
 * from the Moshi instance at construction and reused by every call.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only by the field initializers below to look up child adapters, so
 * construction fails if Moshi cannot supply an adapter for one of those types.
 */
class ServicePriceJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePrice>() {

    /**
     * The position of each name in this table is the index selectName returns, so the numbered
     * branches in fromJson depend on this exact order. Inserting or reordering a name without
     * renumbering those branches would route values into the wrong properties; for example,
     * "enabled" sits at index 2, which branch 2 reads as a Boolean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "duration",
        "enabled", "identifier", "invoiceInfo", "localePublished", "marketingValidation",
        "name", "nameSrc", "priceEndDate", "priceOption", "priceStartDate", "prices", "productId",
        "productType", "salesType")

    /**
     * Reads or writes the whole categories array, or a JSON null, as List<Category>?; how each
     * element converts is up to whatever adapter Moshi supplies for Category.
     */
    private val nullableListOfNullableCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "categories")

    /**
     * One adapter serves the three CodeLabel-valued keys: duration, priceOption and salesType.
     */
    private val nullableCodeLabelAdapter: JsonAdapter<CodeLabel?> =
        moshi.adapter(CodeLabel::class.java, emptySet(),
            "duration")

    /**
     * The boxed Boolean type is requested so that a JSON null for enabled reads as null instead of
     * being rejected as it would be for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "enabled")

    /**
     * Shared by the nine String-valued keys: identifier, localePublished, marketingValidation,
     * name, nameSrc, priceEndDate, priceStartDate, productId and productType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val nullableInvoiceInfoAdapter: JsonAdapter<InvoiceInfo?> =
        moshi.adapter(InvoiceInfo::class.java, emptySet(),
            "invoiceInfo")

    private val nullableListOfNullablePriceAdapter: JsonAdapter<List<Price>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Price::class.java), emptySet(),
            "prices")

    override fun toString(): String = "GeneratedJsonAdapter(ServicePrice)"

    /**
     * Requires the reader to be positioned at a JSON object; beginObject throws for any other
     * token, including a top-level null. Each local pair holds a property value and a flag telling
     * whether its key appeared, and the separate flag is what lets an explicit JSON null be told
     * apart from an absent key.
     */
    override fun fromJson(reader: JsonReader): ServicePrice {
        reader.beginObject()

        var categories: List<Category>? = null
        var categoriesIsPresent = false
        var duration: CodeLabel? = null
        var durationIsPresent = false
        var enabled: Boolean? = null
        var enabledIsPresent = false
        var identifier: String? = null
        var identifierIsPresent = false
        var invoiceInfo: InvoiceInfo? = null
        var invoiceInfoIsPresent = false
        var localePublished: String? = null
        var localePublishedIsPresent = false
        var marketingValidation: String? = null
        var marketingValidationIsPresent = false
        var name: String? = null
        var nameIsPresent = false
        var nameSrc: String? = null
        var nameSrcIsPresent = false
        var priceEndDate: String? = null
        var priceEndDateIsPresent = false
        var priceOption: CodeLabel? = null
        var priceOptionIsPresent = false
        var priceStartDate: String? = null
        var priceStartDateIsPresent = false
        var prices: List<Price>? = null
        var pricesIsPresent = false
        var productId: String? = null
        var productIdIsPresent = false
        var productType: String? = null
        var productTypeIsPresent = false
        var salesType: CodeLabel? = null
        var salesTypeIsPresent = false

        // Loops until the object's closing brace; if a key appears twice, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, nested objects and arrays included, must be skipped to keep the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories =
                            nullableListOfNullableCategoryAdapter.fromJson(reader)
                    // The flag is set even when the value read was null, so a JSON null here
                    // replaces the default in the copy below.
                    categoriesIsPresent = true
                }
                1 -> {
                    duration =
                            nullableCodeLabelAdapter.fromJson(reader)
                    durationIsPresent = true
                }
                2 -> {
                    enabled =
                            nullableBooleanAdapter.fromJson(reader)
                    enabledIsPresent = true
                }
                3 -> {
                    identifier =
                            nullableStringAdapter.fromJson(reader)
                    identifierIsPresent = true
                }
                4 -> {
                    invoiceInfo =
                            nullableInvoiceInfoAdapter.fromJson(reader)
                    invoiceInfoIsPresent = true
                }
                5 -> {
                    localePublished =
                            nullableStringAdapter.fromJson(reader)
                    localePublishedIsPresent = true
                }
                6 -> {
                    marketingValidation =
                            nullableStringAdapter.fromJson(reader)
                    marketingValidationIsPresent = true
                }
                7 -> {
                    name =
                            nullableStringAdapter.fromJson(reader)
                    nameIsPresent = true
                }
                8 -> {
                    nameSrc =
                            nullableStringAdapter.fromJson(reader)
                    nameSrcIsPresent = true
                }
                9 -> {
                    priceEndDate =
                            nullableStringAdapter.fromJson(reader)
                    priceEndDateIsPresent = true
                }
                10 -> {
                    priceOption =
                            nullableCodeLabelAdapter.fromJson(reader)
                    priceOptionIsPresent = true
                }
                11 -> {
                    priceStartDate =
                            nullableStringAdapter.fromJson(reader)
                    priceStartDateIsPresent = true
                }
                12 -> {
                    prices =
                            nullableListOfNullablePriceAdapter.fromJson(reader)
                    pricesIsPresent = true
                }
                13 -> {
                    productId =
                            nullableStringAdapter.fromJson(reader)
                    productIdIsPresent = true
                }
                14 -> {
                    productType =
                            nullableStringAdapter.fromJson(reader)
                    productTypeIsPresent = true
                }
                15 -> {
                    salesType =
                            nullableCodeLabelAdapter.fromJson(reader)
                    salesTypeIsPresent = true
                }
                else -> Unit
            }
        }

        // Consumes the closing brace; reading stops there, leaving any tokens after this object to
        // the caller.
        reader.endObject()

        // Absent keys keep the defaults of a freshly constructed instance
        val result = ServicePrice()
        // For each property the seen value wins, even when it is null; otherwise the default
        // instance's value stays. Example: for {"name":"X","enabled":null} the result has name "X"
        // and enabled null, while the other fourteen properties keep whatever ServicePrice()
        // supplies.
        return result.copy(
            categories = if (categoriesIsPresent) categories else
                result.categories,
            duration = if (durationIsPresent) duration else
                result.duration,
            enabled = if (enabledIsPresent) enabled else
                result.enabled,
            identifier = if (identifierIsPresent) identifier else
                result.identifier,
            invoiceInfo = if (invoiceInfoIsPresent) invoiceInfo else
                result.invoiceInfo,
            localePublished = if (localePublishedIsPresent) localePublished else
                result.localePublished,
            marketingValidation = if (marketingValidationIsPresent) marketingValidation else
                result.marketingValidation,
            name = if (nameIsPresent) name else
                result.name,
            nameSrc = if (nameSrcIsPresent) nameSrc else
                result.nameSrc,
            priceEndDate = if (priceEndDateIsPresent) priceEndDate else
                result.priceEndDate,
            priceOption = if (priceOptionIsPresent) priceOption else
                result.priceOption,
            priceStartDate = if (priceStartDateIsPresent) priceStartDate else
                result.priceStartDate,
            prices = if (pricesIsPresent) prices else
                result.prices,
            productId = if (productIdIsPresent) productId else
                result.productId,
            productType = if (productTypeIsPresent) productType else
                result.productType,
            salesType = if (salesTypeIsPresent) salesType else
                result.salesType
        )
    }

    /**
     * A null ServicePrice is rejected with NullPointerException rather than written as JSON null;
     * callers that need null output must use the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: ServicePrice?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, in the same order as the options table. Null
        // properties are passed to their child adapters as well; the standard String, Boolean and
        // List adapters write a JSON null, which the writer may drop along with its key when
        // serializeNulls is off.
        writer.beginObject()
        writer.name("categories")
        nullableListOfNullableCategoryAdapter.toJson(writer, value.categories)

        writer.name("duration")
        nullableCodeLabelAdapter.toJson(writer, value.duration)

        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)

        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)

        writer.name("invoiceInfo")
        nullableInvoiceInfoAdapter.toJson(writer, value.invoiceInfo)

        writer.name("localePublished")
        nullableStringAdapter.toJson(writer, value.localePublished)

        writer.name("marketingValidation")
        nullableStringAdapter.toJson(writer, value.marketingValidation)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("nameSrc")
        nullableStringAdapter.toJson(writer, value.nameSrc)

        writer.name("priceEndDate")
        nullableStringAdapter.toJson(writer, value.priceEndDate)

        writer.name("priceOption")
        nullableCodeLabelAdapter.toJson(writer, value.priceOption)

        writer.name("priceStartDate")
        nullableStringAdapter.toJson(writer, value.priceStartDate)

        writer.name("prices")
        nullableListOfNullablePriceAdapter.toJson(writer, value.prices)

        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)

        writer.name("productType")
        nullableStringAdapter.toJson(writer, value.productType)

        writer.name("salesType")
        nullableCodeLabelAdapter.toJson(writer, value.salesType)

        writer.endObject()
    }

}

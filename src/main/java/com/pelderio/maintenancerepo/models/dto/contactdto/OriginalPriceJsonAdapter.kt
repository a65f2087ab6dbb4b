/*
 * Reads and writes OriginalPrice as a JSON object through Moshi. fromJson walks the object's
 * names, turns each into a position in a fixed option list, and reads the value with a shared
 * String or Double adapter. A seen flag per field decides whether the parsed value or the
 * constructor default goes into the final copy. toJson writes all six keys in declared order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginalPriceJsonAdapter(moshi: Moshi) : JsonAdapter<OriginalPrice>() {

    /**
     * Positions 0 to 5 select the branch in fromJson, so reordering this list without changing the
     * when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "price",
        "priceId",
        "priceWT",
        "priceWithTaxes",
        "priceWithoutTaxes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * The boxed Double type is requested so the adapter can read and write null; an adapter for
     * primitive double would not accept it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    override fun fromJson(reader: JsonReader): OriginalPrice {
        reader.beginObject()

        // Each flag records that its key appeared, even with a null value, so absent keys keep the
        // constructor default in the copy below.
        var seenCurrency = false
        var seenPrice = false
        var seenPriceId = false
        var seenPriceWT = false
        var seenPriceWithTaxes = false
        var seenPriceWithoutTaxes = false

        var currency: String? = null
        var price: Double? = null
        var priceId: String? = null
        var priceWT: Double? = null
        var priceWithTaxes: Double? = null
        var priceWithoutTaxes: Double? = null

        while (reader.hasNext()) {
            // For {"price": 9.5, "extra": 1}, the name price gives index 1 and sets price to 9.5,
            // while extra gives -1 and is skipped, leaving the other five fields at their null
            // defaults.
            when (reader.selectName(options)) {
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    seenCurrency = true
                }

                1 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    seenPrice = true
                }

                2 -> {
                    priceId = nullableStringAdapter.fromJson(reader)
                    seenPriceId = true
                }

                3 -> {
                    priceWT = nullableDoubleAdapter.fromJson(reader)
                    seenPriceWT = true
                }

                4 -> {
                    priceWithTaxes = nullableDoubleAdapter.fromJson(reader)
                    seenPriceWithTaxes = true
                }

                5 -> {
                    priceWithoutTaxes = nullableDoubleAdapter.fromJson(reader)
                    seenPriceWithoutTaxes = true
                }

                // Unknown name: skip it and its value.
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName has to come before
                    // skipValue to get past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The fallback values come from the no-argument constructor. Every default there is null,
        // so an absent key and an explicit null end up the same.
        val base = OriginalPrice()
        return base.copy(
            currency = if (seenCurrency) currency else base.currency,
            price = if (seenPrice) price else base.price,
            priceId = if (seenPriceId) priceId else base.priceId,
            priceWT = if (seenPriceWT) priceWT else base.priceWT,
            priceWithTaxes = if (seenPriceWithTaxes) priceWithTaxes else base.priceWithTaxes,
            priceWithoutTaxes = if (seenPriceWithoutTaxes) priceWithoutTaxes else base.priceWithoutTaxes
        )
    }

    override fun toJson(writer: JsonWriter, value: OriginalPrice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in the order they are declared, whether or not their values are
        // null.
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)

        writer.name("priceId")
        nullableStringAdapter.toJson(writer, value.priceId)

        writer.name("priceWT")
        nullableDoubleAdapter.toJson(writer, value.priceWT)

        writer.name("priceWithTaxes")
        nullableDoubleAdapter.toJson(writer, value.priceWithTaxes)

        writer.name("priceWithoutTaxes")
        nullableDoubleAdapter.toJson(writer, value.priceWithoutTaxes)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OriginalPrice)"
}

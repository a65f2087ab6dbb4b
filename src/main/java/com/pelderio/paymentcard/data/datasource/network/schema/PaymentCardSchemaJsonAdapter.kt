/*
 * Converts PaymentCardSchema to and from JSON. It reads nine nullable string fields through one
 * shared adapter and conditionsApproval through a Boolean adapter. fromJson walks the object once
 * and stores each recognised field in a local variable, with a matching Set flag for each string.
 * It then starts from a default PaymentCardSchema and copies in only the fields that were present.
 * toJson writes the ten names in a fixed order, each through the same adapter used for reading it.
 */
package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * class that translates PaymentCardSchema classes from and to JSON
 */
class PaymentCardSchemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardSchema>() {
    /**
     * Positions 0 to 9 in this list are the branch numbers in the when of fromJson, so reordering
     * names here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId", "brand",
        "conditionsApproval", "createdDate", "expiryDate", "label", "lastModifiedDate",
        "orderCode", "source", "subBrand")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "conditionsApproval")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentCardSchema {
        var cardId: String? = null
        var brand: String? = null
        // This is kept nullable so that null can mean the key was not seen. It needs no Set flag
        // because a JSON null for this field throws rather than being stored.
        var conditionsApproval: Boolean? = null
        var createdDate: String? = null
        var expiryDate: String? = null
        var label: String? = null
        var lastModifiedDate: String? = null
        var orderCode: String? = null
        var source: String? = null
        var subBrand: String? = null
        // These flags record that a key appeared, because a null local alone cannot tell an absent
        // key from an explicit JSON null.
        var cardIdSet = false
        var brandSet = false
        var createdDateSet = false
        var expiryDateSet = false
        var labelSet = false
        var lastModifiedDateSet = false
        var orderCodeSet = false
        var sourceSet = false
        var subBrandSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    cardIdSet = true
                }
                1 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    brandSet = true
                }
                // An explicit null throws, while an absent key leaves the local null and later
                // yields the default false. {"conditionsApproval":true} gives true, and {} gives
                // false.
                2 -> conditionsApproval = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'conditionsApproval' was null at ${reader.getPath()}")
                3 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    createdDateSet = true
                }
                4 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    expiryDateSet = true
                }
                5 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    labelSet = true
                }
                6 -> {
                    lastModifiedDate = nullableStringAdapter.fromJson(reader)
                    lastModifiedDateSet = true
                }
                7 -> {
                    orderCode = nullableStringAdapter.fromJson(reader)
                    orderCodeSet = true
                }
                8 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    sourceSet = true
                }
                9 -> {
                    subBrand = nullableStringAdapter.fromJson(reader)
                    subBrandSet = true
                }
            }
        }
        reader.endObject()
        // Building from defaults and then copying means any field whose flag is unset keeps the
        // data class default. Every string default is null, so absent keys and explicit nulls both
        // end as null.
        var result = PaymentCardSchema()
        result = result.copy(
            cardId = if (cardIdSet) cardId else result.cardId,
            brand = if (brandSet) brand else result.brand,
            conditionsApproval = conditionsApproval ?: result.conditionsApproval,
            createdDate = if (createdDateSet) createdDate else result.createdDate,
            expiryDate = if (expiryDateSet) expiryDate else result.expiryDate,
            label = if (labelSet) label else result.label,
            lastModifiedDate = if (lastModifiedDateSet) lastModifiedDate else result.lastModifiedDate,
            orderCode = if (orderCodeSet) orderCode else result.orderCode,
            source = if (sourceSet) source else result.source,
            subBrand = if (subBrandSet) subBrand else result.subBrand
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PaymentCardSchema?) {
        // Null input is refused here. Writing a nullable value requires wrapping the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("conditionsApproval")
        // The non-null Boolean adapter is used because conditionsApproval can never be null in the
        // data class.
        booleanAdapter.toJson(writer, value_.conditionsApproval)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("lastModifiedDate")
        nullableStringAdapter.toJson(writer, value_.lastModifiedDate)
        writer.name("orderCode")
        nullableStringAdapter.toJson(writer, value_.orderCode)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("subBrand")
        nullableStringAdapter.toJson(writer, value_.subBrand)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCardSchema)"
}

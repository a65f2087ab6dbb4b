/*
 * Converts between JSON objects and Taxe values for Moshi using five fixed keys. fromJson scans
 * the object once, reads each recognised key through a String or Double child adapter and records
 * that it was seen, then builds the result by copying a default Taxe. toJson writes all five keys
 * in table order. Both child adapters are resolved once at construction and reused on every call.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxeJsonAdapter(moshi: Moshi) : JsonAdapter<Taxe>() {

    /**
     * The index of each name is what selectName returns, so this order must match the numbered
     * branches in fromJson; "value" at index 3, for example, fills the value property, not
     * taxValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taxCode", "taxType",
        "taxValue", "value", "valueType")

    /**
     * Serves the three String-valued keys: taxCode, taxType and valueType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "taxCode")

    /**
     * The boxed Double type lets a JSON null for taxValue or value read as null; this one adapter
     * serves both keys.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(),
            "taxValue")

    override fun toString(): String = "GeneratedJsonAdapter(Taxe)"

    /**
     * The reader must be positioned at an object or beginObject throws. Unknown keys are skipped
     * with their values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Taxe {
        reader.beginObject()

        var taxCode: String? = null
        var taxCodeIsPresent = false
        var taxType: String? = null
        var taxTypeIsPresent = false
        var taxValue: Double? = null
        var taxValueIsPresent = false
        var value: Double? = null
        var valueIsPresent = false
        var valueType: String? = null
        var valueTypeIsPresent = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taxCode =
                            nullableStringAdapter.fromJson(reader)
                    taxCodeIsPresent = true
                }
                1 -> {
                    taxType =
                            nullableStringAdapter.fromJson(reader)
                    taxTypeIsPresent = true
                }
                2 -> {
                    taxValue =
                            nullableDoubleAdapter.fromJson(reader)
                    taxValueIsPresent = true
                }
                3 -> {
                    value =
                            nullableDoubleAdapter.fromJson(reader)
                    valueIsPresent = true
                }
                4 -> {
                    valueType =
                            nullableStringAdapter.fromJson(reader)
                    valueTypeIsPresent = true
                }
                else -> Unit
            }
        }

        reader.endObject()

        // Absent keys keep the defaults of a freshly constructed instance
        val result = Taxe()
        // Every Taxe default is null, so here an absent key and an explicit JSON null give the
        // same result. For {"taxCode":"A"} the result is Taxe(taxCode = "A") with the other four
        // properties null.
        return result.copy(
            taxCode = if (taxCodeIsPresent) taxCode else
                result.taxCode,
            taxType = if (taxTypeIsPresent) taxType else
                result.taxType,
            taxValue = if (taxValueIsPresent) taxValue else
                result.taxValue,
            value = if (valueIsPresent) value else
                result.value,
            valueType = if (valueTypeIsPresent) valueType else
                result.valueType
        )
    }

    /**
     * Throws for a null Taxe instead of writing JSON null; wrapping this adapter with nullSafe()
     * covers that case.
     */
    override fun toJson(writer: JsonWriter, value: Taxe?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five names in table order. A null taxValue or value goes through the boxed
        // Double adapter as a JSON null, and the writer may drop it along with its key when
        // serializeNulls is off.
        writer.beginObject()
        writer.name("taxCode")
        nullableStringAdapter.toJson(writer, value.taxCode)

        writer.name("taxType")
        nullableStringAdapter.toJson(writer, value.taxType)

        writer.name("taxValue")
        nullableDoubleAdapter.toJson(writer, value.taxValue)

        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value.value)

        writer.name("valueType")
        nullableStringAdapter.toJson(writer, value.valueType)

        writer.endObject()
    }

}

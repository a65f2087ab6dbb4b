/*
 * Converts CountriesValuesResponse to and from JSON with Moshi. It reuses one String adapter for
 * both text fields and a List<Values> adapter, which hands each element to Moshi's adapter for
 * Values. fromJson reads keys into nullable locals, rejects explicit JSON nulls, skips unknown
 * keys, and fills absent keys from the data class defaults. toJson always writes all three keys in
 * a fixed order.
 */
package com.pelderio.personrepo.models.countriesvalues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CountriesValuesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountriesValuesResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the when branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "country",
            "referenceCode",
            "values",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "country",
    )

    /**
     * Built from the parameterized type List<Values>, so Moshi resolves the element adapter for
     * Values.
     */
    private val listOfValuesAdapter: JsonAdapter<List<Values>> =
        moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            Values::class.java,
        ), emptySet(),
            "values",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CountriesValuesResponse)"

    override fun fromJson(reader: JsonReader): CountriesValuesResponse {
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value, so the last one wins.
        var country: String? = null
        var referenceCode: String? = null
        var values: List<Values>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw JsonDataException(
                            "Non-null value 'country' was null at ${reader.path}")
                    }
                }
                1 -> {
                    referenceCode = stringAdapter.fromJson(reader)
                    if (referenceCode == null) {
                        throw JsonDataException(
                            "Non-null value 'referenceCode' was null at ${
                                reader.path
                            }")
                    }
                }
                2 -> {
                    values = listOfValuesAdapter.fromJson(reader)
                    if (values == null) {
                        throw JsonDataException(
                            "Non-null value 'values' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to the constructor defaults, e.g. {"country":"X"} yields
        // referenceCode "" and an empty values list.
        val defaults = CountriesValuesResponse()
        return defaults.copy(
            country = country ?: defaults.country,
            referenceCode = referenceCode ?: defaults.referenceCode,
            values = values ?: defaults.values,
        )
    }

    override fun toJson(writer: JsonWriter, value: CountriesValuesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("referenceCode")
        stringAdapter.toJson(writer, value.referenceCode)
        writer.name("values")
        listOfValuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}

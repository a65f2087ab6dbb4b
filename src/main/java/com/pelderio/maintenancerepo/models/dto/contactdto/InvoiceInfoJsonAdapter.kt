/*
 * Reads and writes InvoiceInfo as a JSON object through Moshi. fromJson matches each name against
 * a fixed option list, reads values with one shared nullable String adapter, skips unknown names,
 * and copies only the keys it saw onto a default instance. toJson always writes both keys in a
 * fixed order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceInfo>() {

    /**
     * Index 0 is ratePlan and index 1 is ratePlanCharge; these positions must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ratePlan", "ratePlanCharge")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ratePlan")

    override fun fromJson(reader: JsonReader): InvoiceInfo {
        reader.beginObject()
        // The seen flags tell a key that was present with a null value apart from an absent key;
        // only absent keys fall back to the default.
        var seenRatePlan = false
        var seenRatePlanCharge = false
        var ratePlan: String? = null
        var ratePlanCharge: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ratePlan = nullableStringAdapter.fromJson(reader)
                    seenRatePlan = true
                }

                1 -> {
                    ratePlanCharge = nullableStringAdapter.fromJson(reader)
                    seenRatePlanCharge = true
                }

                // Unknown name: skip it and its value.
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value; both calls are needed to move past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val base = InvoiceInfo()
        return base.copy(
            ratePlan = if (seenRatePlan) ratePlan else base.ratePlan,
            ratePlanCharge = if (seenRatePlanCharge) ratePlanCharge else base.ratePlanCharge
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ratePlan")
        nullableStringAdapter.toJson(writer, value.ratePlan)
        writer.name("ratePlanCharge")
        nullableStringAdapter.toJson(writer, value.ratePlanCharge)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(InvoiceInfo)"
}

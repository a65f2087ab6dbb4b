/*
 * Converts LeadInfoSchema to and from a JSON object of eleven string properties, using Moshi's
 * streaming reader and writer. fromJson matches each key against the options table, so the
 * position of a name in that list is the branch number that stores its value. Unknown keys are
 * skipped. Every property is required and non-null: a JSON null or a missing key throws
 * JsonDataException. toJson writes all eleven keys in one fixed order. Both directions share the
 * one String adapter taken from the Moshi instance.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeadInfoSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<LeadInfoSchema>() {

    /**
     * The index of each name here is the number matched in fromJson's when, so adding, removing or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "context", "device", "leadCountry", "leadFormName", "leadProvider", "leadSource",
        "leadSubmissionId", "leadSubmissionTimestamp", "platformBrand", "subTypeOfInterest",
        "typeOfInterest"
    )

    /**
     * One adapter serves all eleven properties, so a change to how strings are read or written
     * affects every field at once.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "context")


    /**
     * Each local starts as null, so any local still null after the loop marks a key that never
     * appeared in the object.
     */
    override fun fromJson(reader: JsonReader): LeadInfoSchema {
        var context: String? = null
        var device: String? = null
        var leadCountry: String? = null
        var leadFormName: String? = null
        var leadProvider: String? = null
        var leadSource: String? = null
        var leadSubmissionId: String? = null
        var leadSubmissionTimestamp: String? = null
        var platformBrand: String? = null
        var subTypeOfInterest: String? = null
        var typeOfInterest: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one without an error.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed for an unmatched key, or the
                    // reader would be left mid-pair and the next selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key whose value reads as null fails here, at read time, with a "was
                // null" message rather than the later "missing" one. For example, {"context":
                // null} throws before any other key is read.
                0 -> context = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'context' was null at ${reader.path}")
                1 -> device = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'device' was null at ${reader.path}")
                2 -> leadCountry = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadCountry' was null at ${reader.path}")
                3 -> leadFormName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadFormName' was null at ${reader.path}")
                4 -> leadProvider = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadProvider' was null at ${reader.path}")
                5 -> leadSource = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadSource' was null at ${reader.path}")
                6 -> leadSubmissionId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadSubmissionId' was null at ${reader.path}")
                7 -> leadSubmissionTimestamp = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'leadSubmissionTimestamp' was null at ${reader.path}")
                8 -> platformBrand = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'platformBrand' was null at ${reader.path}")
                9 -> subTypeOfInterest = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'subTypeOfInterest' was null at ${reader.path}")
                10 -> typeOfInterest = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'typeOfInterest' was null at ${reader.path}")
            }
        }
        // The object is closed before construction, so a malformed or truncated object fails on
        // the read and no LeadInfoSchema is built.
        reader.endObject()
        // Arguments are positional and evaluated left to right, so only the first missing property
        // is reported. For example, an object holding only "context" fails on 'device' and never
        // reaches the later checks.
        return LeadInfoSchema(
            context ?: throw com.squareup.moshi.JsonDataException("Required property 'context' missing at ${reader.path}"),
            device ?: throw com.squareup.moshi.JsonDataException("Required property 'device' missing at ${reader.path}"),
            leadCountry ?: throw com.squareup.moshi.JsonDataException("Required property 'leadCountry' missing at ${reader.path}"),
            leadFormName ?: throw com.squareup.moshi.JsonDataException("Required property 'leadFormName' missing at ${reader.path}"),
            leadProvider ?: throw com.squareup.moshi.JsonDataException("Required property 'leadProvider' missing at ${reader.path}"),
            leadSource ?: throw com.squareup.moshi.JsonDataException("Required property 'leadSource' missing at ${reader.path}"),
            leadSubmissionId ?: throw com.squareup.moshi.JsonDataException("Required property 'leadSubmissionId' missing at ${reader.path}"),
            leadSubmissionTimestamp ?: throw com.squareup.moshi.JsonDataException("Required property 'leadSubmissionTimestamp' missing at ${reader.path}"),
            platformBrand ?: throw com.squareup.moshi.JsonDataException("Required property 'platformBrand' missing at ${reader.path}"),
            subTypeOfInterest ?: throw com.squareup.moshi.JsonDataException("Required property 'subTypeOfInterest' missing at ${reader.path}"),
            typeOfInterest ?: throw com.squareup.moshi.JsonDataException("Required property 'typeOfInterest' missing at ${reader.path}"),
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need nullable
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LeadInfoSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as the options list, so the output never
        // omits a property.
        with(writer) {
            beginObject()
            name("context")
            stringAdapter.toJson(writer, value.context)
            name("device")
            stringAdapter.toJson(writer, value.device)
            name("leadCountry")
            stringAdapter.toJson(writer, value.leadCountry)
            name("leadFormName")
            stringAdapter.toJson(writer, value.leadFormName)
            name("leadProvider")
            stringAdapter.toJson(writer, value.leadProvider)
            name("leadSource")
            stringAdapter.toJson(writer, value.leadSource)
            name("leadSubmissionId")
            stringAdapter.toJson(writer, value.leadSubmissionId)
            name("leadSubmissionTimestamp")
            stringAdapter.toJson(writer, value.leadSubmissionTimestamp)
            name("platformBrand")
            stringAdapter.toJson(writer, value.platformBrand)
            name("subTypeOfInterest")
            stringAdapter.toJson(writer, value.subTypeOfInterest)
            name("typeOfInterest")
            stringAdapter.toJson(writer, value.typeOfInterest)
            endObject()
        }
    }

    /**
     * This label identifies the adapter when it is printed, for example in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LeadInfoSchema)"
    }
}

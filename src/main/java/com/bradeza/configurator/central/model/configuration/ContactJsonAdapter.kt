/*
 * Reads and writes Contact JSON under the renault_assistance and call_center keys, handing each
 * nested object to the adapter Moshi supplies for its type. fromJson collects both keys in any
 * order and skips unknown ones. It builds the Contact only after the object is closed. toJson
 * writes both names even when callCenter is null.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("renault_assistance",
        "call_center")

    private val renaultAssistanceAdapter: JsonAdapter<RenaultAssistance> = moshi.adapter(
        RenaultAssistance::class.java, emptySet(), "renaultAssistance")

    private val nullableCallCenterAdapter: JsonAdapter<CallCenter> = moshi.adapter(CallCenter::class.java, emptySet(),
        "callCenter")

    override fun fromJson(reader: JsonReader): Contact {
        var renaultAssistance: RenaultAssistance? = null
        var callCenter: CallCenter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike call_center, an explicit JSON null for renault_assistance is
                    // rejected.
                    renaultAssistance = renaultAssistanceAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'renaultAssistance' was null at ${reader.path}")
                }
                1 -> {
                    // A JSON null or an absent key both leave callCenter null, which Contact
                    // allows.
                    callCenter = nullableCallCenterAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unmatched name and its value must both be skipped, or the reader would
                    // not be positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing renault_assistance key throws here, after the whole object has been read.
        return Contact(
            renaultAssistance = renaultAssistance ?: throw JsonDataException("Required property 'renaultAssistance' missing at ${reader.path}"),
            callCenter = callCenter
        )
    }

    override fun toJson(writer: JsonWriter, contact: Contact?) {
        if (contact == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renault_assistance")
        renaultAssistanceAdapter.toJson(writer, contact.renaultAssistance)
        writer.name("call_center")
        nullableCallCenterAdapter.toJson(writer, contact.callCenter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Contact)"
}

/*
 * Reads and writes Konfig as a JSON object, handing each of its six keys to an adapter for that
 * section's type. Those adapters are obtained from the Moshi instance once, at construction.
 * fromJson collects values into local nullable variables while the keys arrive in any order, then
 * checks the five required sections after the object closes and constructs Konfig. toJson writes
 * all six keys in a fixed order, booking first and instabug last, whatever order they were read
 * in.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KonfigJsonAdapter(moshi: Moshi) : JsonAdapter<Konfig>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * reordering or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("booking", "regex", "pages", "servers", "contact", "instabug")
    private val bookingAdapter: JsonAdapter<Booking> =
            moshi.adapter(Booking::class.java, Collections.emptySet(), "booking")
    private val regexAdapter: JsonAdapter<Regex> =
            moshi.adapter(Regex::class.java, Collections.emptySet(), "regex")
    private val pagesAdapter: JsonAdapter<Pages> =
            moshi.adapter(Pages::class.java, Collections.emptySet(), "pages")
    private val serversAdapter: JsonAdapter<Servers> =
            moshi.adapter(Servers::class.java, Collections.emptySet(), "servers")
    private val contactAdapter: JsonAdapter<Contact> =
            moshi.adapter(Contact::class.java, Collections.emptySet(), "contact")
    private val nullableInstabugSettingsAdapter: JsonAdapter<InstabugSettings> =
            moshi.adapter(InstabugSettings::class.java, Collections.emptySet(), "instabug")

    override fun fromJson(reader: JsonReader): Konfig {
        reader.beginObject()
        var booking: Booking? = null
        var regex: Regex? = null
        var pages: Pages? = null
        var servers: Servers? = null
        var contact: Contact? = null
        var instabug: InstabugSettings? = null

        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails at once, while an absent key is caught
                // only by the checks after endObject.
                0 -> {
                    booking = bookingAdapter.fromJson(reader)
                    if (booking == null) {
                        throw JsonDataException("Non-null value 'booking' was null at ${reader.path}")
                    }
                }
                1 -> {
                    regex = regexAdapter.fromJson(reader)
                    if (regex == null) {
                        throw JsonDataException("Non-null value 'regex' was null at ${reader.path}")
                    }
                }
                2 -> {
                    pages = pagesAdapter.fromJson(reader)
                    if (pages == null) {
                        throw JsonDataException("Non-null value 'pages' was null at ${reader.path}")
                    }
                }
                3 -> {
                    servers = serversAdapter.fromJson(reader)
                    if (servers == null) {
                        throw JsonDataException("Non-null value 'servers' was null at ${reader.path}")
                    }
                }
                4 -> {
                    contact = contactAdapter.fromJson(reader)
                    if (contact == null) {
                        throw JsonDataException("Non-null value 'contact' was null at ${reader.path}")
                    }
                }
                // Unlike the other five, this branch has no null check: whatever the adapter
                // returns is kept, and a missing key leaves instabug null.
                5 -> {
                    instabug = nullableInstabugSettingsAdapter.fromJson(reader)
                }
                // -1: name not among the options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, and the first missing section
        // in the order booking, regex, pages, servers, contact is the one reported. For example,
        // an object with only booking and pages fails on regex.
        if (booking == null) {
            throw JsonDataException("Required property 'booking' missing at ${reader.path}")
        }
        if (regex == null) {
            throw JsonDataException("Required property 'regex' missing at ${reader.path}")
        }
        if (pages == null) {
            throw JsonDataException("Required property 'pages' missing at ${reader.path}")
        }
        if (servers == null) {
            throw JsonDataException("Required property 'servers' missing at ${reader.path}")
        }
        if (contact == null) {
            throw JsonDataException("Required property 'contact' missing at ${reader.path}")
        }
        return Konfig(booking, regex, pages, servers, contact, instabug)
    }

    override fun toJson(writer: JsonWriter, value: Konfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking")
        bookingAdapter.toJson(writer, value.booking)
        writer.name("regex")
        regexAdapter.toJson(writer, value.regex)
        writer.name("pages")
        pagesAdapter.toJson(writer, value.pages)
        writer.name("servers")
        serversAdapter.toJson(writer, value.servers)
        writer.name("contact")
        contactAdapter.toJson(writer, value.contact)
        // The instabug key is written even when the value is null, and how that null is emitted
        // depends on nullableInstabugSettingsAdapter.
        writer.name("instabug")
        nullableInstabugSettingsAdapter.toJson(writer, value.instabug)
        writer.endObject()
    }

    /**
     * Only a label for debugging output; it plays no part in parsing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Konfig)"
    }
}

/*
 * Converts a ServiceHistoryResponse to and from a JSON object whose only recognised key is
 * "services". fromJson matches keys against the options table, decodes the list through an adapter
 * obtained from the given Moshi, and skips any other key. toJson writes the key back through the
 * same list adapter.
 */
package com.pelderio.maintenancerepo.models.dto

import com.pelderio.maintenancerepo.models.db.ServiceHistory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ServiceHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("services")
    /**
     * A parameterized List type is needed so that Moshi can pick the element adapter for
     * ServiceHistory rather than treating the items as untyped values.
     */
    private val nullableListOfServiceHistoryAdapter: JsonAdapter<List<ServiceHistory>?> =
        moshi.adapter<List<ServiceHistory>?>(
            Types.newParameterizedType(
                List::class.java,
                ServiceHistory::class.java
            ), emptySet(), "services"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceHistoryResponse)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ServiceHistoryResponse {
        reader.beginObject()
        // The flag separates an absent key, which keeps the constructor default, from a present
        // one; for example, {"services":null} and {} both end with services null.
        var servicesSet: Int = 0
        var servicesValue: List<ServiceHistory>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    servicesValue = this.nullableListOfServiceHistoryAdapter.fromJson(reader)
                    servicesSet = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ServiceHistoryResponse()
        return result.copy(
            services = if (servicesSet == 0) result.services else servicesValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ServiceHistoryResponse?) {
        // Null is refused rather than written as JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        this.nullableListOfServiceHistoryAdapter.toJson(writer, value.services)
        writer.endObject()
    }
}

/*
 * Converts a ConnectivityResponse to and from a JSON object. fromJson reads each known name into a
 * local variable, requires connected to be present and non-null, and requires connectivity to be
 * non-null whenever it appears. It then builds the object in two steps: first the constructor with
 * only the parameters that lack defaults, then copy to override defaults just for the names that
 * appeared. The IsSet flags keep an absent name, which leaves the default, apart from an explicit
 * null, which replaces it. toJson writes all nine names in a fixed order.
 */
package com.pelderio.carrepo.models.connectivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConnectivityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectivityResponse>() {
    /**
     * selectName returns a name's position here, so this order must match the branches numbered 0
     * (connected) through 8 (pboTimestamp).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connected", "connectivity",
        "serviceStatus", "serviceEndDate", "services", "privacyModeStatus", "privacyModeLastUpdate",
        "pbo", "pboTimestamp")

    /**
     * Uses the primitive boolean type for connected, while nullableBooleanAdapter below uses the
     * boxed type so that pbo can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "connected")

    private val listOfConnectivityAdapter: JsonAdapter<List<Connectivity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Connectivity::class.java),
            emptySet(), "connectivity")

    /**
     * This one string adapter is shared by all five nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "serviceStatus")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "services")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "pbo")

    override fun toString(): String = "GeneratedJsonAdapter(ConnectivityResponse)"

    override fun fromJson(reader: JsonReader): ConnectivityResponse {
        // connected and connectivity need no IsSet flag, because a null value is rejected for
        // them, so a local still null means the name was absent.
        var connected: Boolean? = null
        var connectivity: List<Connectivity>? = null
        var serviceStatus: String? = null
        var serviceEndDate: String? = null
        var services: List<String>? = null
        var privacyModeStatus: String? = null
        var privacyModeLastUpdate: String? = null
        var pbo: Boolean? = null
        var pboTimestamp: String? = null
        // Each flag is set whenever its name appears, even with a null value. For example,
        // {"connected":true,"pbo":null} gives pbo = null, while {"connected":true} keeps pbo =
        // false.
        var servicesIsSet = false
        var privacyModeStatusIsSet = false
        var privacyModeLastUpdateIsSet = false
        var pboIsSet = false
        var pboTimestampIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with the reader path; an absent name is caught after
                // the loop instead.
                0 -> connected = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'connected' was null at ${reader.path}")
                // An explicit null fails here, while an absent name later falls back to the
                // empty-list default.
                1 -> connectivity = listOfConnectivityAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'connectivity' was null at " +
                        "${reader.path}")
                // serviceStatus and serviceEndDate have no default, so an absent name and a null
                // value both give null and need no flag.
                2 -> serviceStatus = nullableStringAdapter.fromJson(reader)
                3 -> serviceEndDate = nullableStringAdapter.fromJson(reader)
                4 -> {
                    services = nullableListOfStringAdapter.fromJson(reader)
                    servicesIsSet = true
                }
                5 -> {
                    privacyModeStatus = nullableStringAdapter.fromJson(reader)
                    privacyModeStatusIsSet = true
                }
                6 -> {
                    privacyModeLastUpdate = nullableStringAdapter.fromJson(reader)
                    privacyModeLastUpdateIsSet = true
                }
                7 -> {
                    pbo = nullableBooleanAdapter.fromJson(reader)
                    pboIsSet = true
                }
                8 -> {
                    pboTimestamp = nullableStringAdapter.fromJson(reader)
                    pboTimestampIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (connected == null) {
            throw JsonDataException("Required property 'connected' missing at ${reader.path}")
        }

        // Only the parameters without defaults are passed, so the remaining fields take their
        // declared defaults, which copy then reads back from result.
        val result = ConnectivityResponse(
            connected = connected,
            serviceStatus = serviceStatus,
            serviceEndDate = serviceEndDate
        )
        // For example, {"connected":true,"services":null} yields an empty connectivity list,
        // services = null, empty privacy strings and pbo = false.
        return result.copy(
            connectivity = connectivity ?: result.connectivity,
            services = if (servicesIsSet) services else result.services,
            privacyModeStatus = if (privacyModeStatusIsSet) privacyModeStatus else
                result.privacyModeStatus,
            privacyModeLastUpdate = if (privacyModeLastUpdateIsSet) privacyModeLastUpdate
            else result.privacyModeLastUpdate,
            pbo = if (pboIsSet) pbo else result.pbo,
            pboTimestamp = if (pboTimestampIsSet) pboTimestamp else result.pboTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectivityResponse?) {
        // A nullable ConnectivityResponse, such as a list element, needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in a fixed order whatever the values are, and fromJson accepts them
        // back in any order.
        writer.beginObject()
        writer.name("connected")
        booleanAdapter.toJson(writer, value.connected)
        writer.name("connectivity")
        listOfConnectivityAdapter.toJson(writer, value.connectivity)
        writer.name("serviceStatus")
        nullableStringAdapter.toJson(writer, value.serviceStatus)
        writer.name("serviceEndDate")
        nullableStringAdapter.toJson(writer, value.serviceEndDate)
        writer.name("services")
        nullableListOfStringAdapter.toJson(writer, value.services)
        writer.name("privacyModeStatus")
        nullableStringAdapter.toJson(writer, value.privacyModeStatus)
        writer.name("privacyModeLastUpdate")
        nullableStringAdapter.toJson(writer, value.privacyModeLastUpdate)
        writer.name("pbo")
        nullableBooleanAdapter.toJson(writer, value.pbo)
        writer.name("pboTimestamp")
        nullableStringAdapter.toJson(writer, value.pboTimestamp)
        writer.endObject()
    }
}

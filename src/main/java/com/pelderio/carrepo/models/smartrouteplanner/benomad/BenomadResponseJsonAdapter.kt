/*
 * Converts between JSON objects and BenomadResponse by hand, handing each of the four nested
 * fields to its own adapter taken from the shared Moshi instance. Reading accepts the object's
 * keys in any order and matches them against a fixed name table. It then builds the result by
 * copying parsed values onto a default instance. Writing emits the four keys in a fixed order.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenomadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BenomadResponse>() {
    /**
     * A key's position in this list is the index selectName returns in fromJson: 0 inputInfo, 1
     * boundingBox, 2 route, 3 journey. Changing this order means changing the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inputInfo",
            "boundingBox", "route", "journey")

    private val nullableInputInfoAdapter: JsonAdapter<InputInfo?> =
            moshi.adapter<InputInfo?>(InputInfo::class.java, emptySet(), "inputInfo")

    private val nullableBoundingBoxAdapter: JsonAdapter<BoundingBox?> =
            moshi.adapter<BoundingBox?>(BoundingBox::class.java, emptySet(), "boundingBox")

    private val nullableRouteAdapter: JsonAdapter<Route?> =
            moshi.adapter<Route?>(Route::class.java, emptySet(), "route")

    private val nullableJourneyAdapter: JsonAdapter<Journey?> =
            moshi.adapter<Journey?>(Journey::class.java, emptySet(), "journey")

    override fun fromJson(reader: JsonReader): BenomadResponse {
        reader.beginObject()
        var inputInfo: InputInfo? = null
        var inputInfoSet = false
        var boundingBox: BoundingBox? = null
        var boundingBoxSet = false
        var route: Route? = null
        var routeSet = false
        var journey: Journey? = null
        var journeySet = false

        // Each Set flag records that its key appeared, even when the value was JSON null, so a
        // present key always overrides the default. For {"route": null}, routeSet becomes true and
        // route stays null. A repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inputInfo = nullableInputInfoAdapter.fromJson(reader)
                    inputInfoSet = true
                }
                1 -> {
                    boundingBox = nullableBoundingBoxAdapter.fromJson(reader)
                    boundingBoxSet = true
                }
                2 -> {
                    route = nullableRouteAdapter.fromJson(reader)
                    routeSet = true
                }
                3 -> {
                    journey = nullableJourneyAdapter.fromJson(reader)
                    journeySet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from a default-constructed instance means any key missing from the JSON keeps
        // the constructor default, which is null for all four fields.
        val result = BenomadResponse()
        return result.copy(
                inputInfo = if (inputInfoSet) inputInfo else result.inputInfo,
                boundingBox = if (boundingBoxSet) boundingBox else result.boundingBox,
                route = if (routeSet) route else result.route,
                journey = if (journeySet) journey else result.journey
        )
    }

    override fun toJson(writer: JsonWriter, value: BenomadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that does not depend on the key order of any parsed
        // input.
        writer.beginObject()
        writer.name("inputInfo")
        nullableInputInfoAdapter.toJson(writer, value.inputInfo)
        writer.name("boundingBox")
        nullableBoundingBoxAdapter.toJson(writer, value.boundingBox)
        writer.name("route")
        nullableRouteAdapter.toJson(writer, value.route)
        writer.name("journey")
        nullableJourneyAdapter.toJson(writer, value.journey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BenomadResponse)"
}

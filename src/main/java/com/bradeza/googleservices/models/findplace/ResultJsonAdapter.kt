/*
 * Turns one JSON object into a Result and writes a Result back out as an object, with every
 * property optional. fromJson matches each key against a fixed list of names and hands its value
 * to a nullable adapter for that property's type. Keys it does not list are skipped. toJson writes
 * all twelve keys in that same order through the same adapters. Results are built with named
 * arguments, so the order of the name list only has to agree with the when branch indexes.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * The order of names here sets the indexes selectName returns (0 is geometry, 11 is vicinity),
     * so adding or moving a name means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geometry", "icon", "id",
        "name", "opening_hours", "photos", "place_id", "scope", "alt_ids", "reference", "types",
        "vicinity")

    private val nullableGeometryAdapter: JsonAdapter<Geometry?> = moshi.adapter(Geometry::class.java,
        emptySet(), "geometry")

    /**
     * One string adapter serves all seven string properties (icon, id, name, place_id, scope,
     * reference, vicinity); "icon" is only the label it was requested under.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    private val nullableOpeningHoursAdapter: JsonAdapter<OpeningHours?> =
        moshi.adapter(OpeningHours::class.java, emptySet(), "opening_hours")

    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
            "photos")

    private val nullableListOfAltIdAdapter: JsonAdapter<List<AltId>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AltId::class.java), emptySet(),
            "alt_ids")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "types")

    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        // Each local starts as null and stays null when its key is absent, so reading {} yields a
        // Result whose twelve properties are all null.
        var geometry: Geometry? = null
        var icon: String? = null
        var id: String? = null
        var name: String? = null
        var opening_hours: OpeningHours? = null
        var photos: List<Photo>? = null
        var place_id: String? = null
        var scope: String? = null
        var alt_ids: List<AltId>? = null
        var reference: String? = null
        var types: List<String>? = null
        var vicinity: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value: {"name":"Cafe","name":"Bar"} leaves
            // name as "Bar".
            when (reader.selectName(options)) {
                0 -> {
                    geometry = nullableGeometryAdapter.fromJson(reader)
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    opening_hours = nullableOpeningHoursAdapter.fromJson(reader)
                }
                5 -> {
                    photos = nullableListOfPhotoAdapter.fromJson(reader)
                }
                6 -> {
                    place_id = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    scope = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    alt_ids = nullableListOfAltIdAdapter.fromJson(reader)
                }
                9 -> {
                    reference = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                }
                11 -> {
                    vicinity = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value consumes an unknown entry whole, so
                    // "foo":{"a":1} is passed over, nested object included, and reading resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Result(
            geometry = geometry,
            icon = icon,
            id = id,
            name = name,
            opening_hours = opening_hours,
            photos = photos,
            place_id = place_id,
            scope = scope,
            alt_ids = alt_ids,
            reference = reference,
            types = types,
            vicinity = vicinity
        )
    }

    /**
     * A null Result is rejected instead of written; callers that may pass null need this adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a key whose value is null appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value_.geometry)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("opening_hours")
        nullableOpeningHoursAdapter.toJson(writer, value_.opening_hours)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.place_id)
        writer.name("scope")
        nullableStringAdapter.toJson(writer, value_.scope)
        writer.name("alt_ids")
        nullableListOfAltIdAdapter.toJson(writer, value_.alt_ids)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.types)
        writer.name("vicinity")
        nullableStringAdapter.toJson(writer, value_.vicinity)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Result)"
}

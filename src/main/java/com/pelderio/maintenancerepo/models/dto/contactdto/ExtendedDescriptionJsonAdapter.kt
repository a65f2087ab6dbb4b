/*
 * Parses and writes ExtendedDescription as a JSON object of three keys. It uses a list adapter for
 * assets and one string adapter for both description and title. fromJson marks which keys were
 * present and copies them onto a default instance, skipping unknown keys. toJson emits the three
 * keys in a fixed order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExtendedDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtendedDescription>() {
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ExtendedDescription")
            append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("assets", "description", "title")

    /**
     * The element type is declared nullable to match List<Asset?>; the parameterized type passed
     * to Moshi carries no nullability.
     */
    private val nullableListOfNullableAssetAdapter: JsonAdapter<List<Asset?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java),
            emptySet(), "assets")

    /**
     * Shared by description and title, though labelled with the first name only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    public override fun fromJson(reader: JsonReader): ExtendedDescription {
        var assets: List<Asset?>? = null
        var description: String? = null
        var title: String? = null
        var assetsSet: Boolean = false
        var descriptionSet: Boolean = false
        var titleSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is assets, 1 is description, 2 is title, and -1
            // means an unrecognised key.
            when (reader.selectName(this.options)) {
            0 -> {
                assets = this.nullableListOfNullableAssetAdapter.fromJson(reader)
                assetsSet = true
            }
            1 -> {
                description = this.nullableStringAdapter.fromJson(reader)
                descriptionSet = true
            }
            2 -> {
                title = this.nullableStringAdapter.fromJson(reader)
                titleSet = true
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // An object missing title, for instance, comes out with title at its null default while
        // the other two take the parsed values.
        val localResult = ExtendedDescription()
        return localResult.copy(assets = if (assetsSet) assets else localResult.assets,
                description = if (descriptionSet) description else localResult.description,
                title = if (titleSet) title else localResult.title)
    }

    /**
     * Null fields are written or left out according to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, `value`: ExtendedDescription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assets")
        this.nullableListOfNullableAssetAdapter.toJson(writer, value.assets)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}

/*
 * Converts an Asset to and from a JSON object with the keys "assetRole", "assetType" and
 * "renditions". One Moshi string adapter serves both string keys, and a list adapter serves
 * "renditions". fromJson fills local values keyed by their index in the options table, then copies
 * them onto a default Asset. toJson writes the three keys in a fixed order. Unknown keys are
 * skipped on read and never produced on write.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class AssetJsonAdapter(moshi: Moshi) : JsonAdapter<Asset>() {
    /**
     * Positions 0, 1 and 2 here are the selectName results handled by the when branches below, so
     * reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetRole", "assetType", "renditions")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assetRole")
    private val nullableListOfNullableRenditionAdapter: JsonAdapter<List<Rendition>?> =
        moshi.adapter<List<Rendition>?>(
            Types.newParameterizedType(
                List::class.java,
                Rendition::class.java
            ), emptySet(), "renditions"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Asset)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Asset {
        reader.beginObject()
        // Each Set flag marks a key seen in the input; if a key repeats, its last value wins
        // because the branch simply overwrites the earlier one.
        var assetRoleSet: Int = 0
        var assetRoleValue: String? = null
        var assetTypeSet: Int = 0
        var assetTypeValue: String? = null
        var renditionsSet: Int = 0
        var renditionsValue: List<Rendition>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assetRoleValue = this.nullableStringAdapter.fromJson(reader)
                    assetRoleSet = 1
                }

                1 -> {
                    assetTypeValue = this.nullableStringAdapter.fromJson(reader)
                    assetTypeSet = 1
                }

                2 -> {
                    renditionsValue = this.nullableListOfNullableRenditionAdapter.fromJson(reader)
                    renditionsSet = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from the no-argument instance keeps the declared defaults for unseen keys; for
        // example, {"assetType":"image"} yields assetRole null, assetType "image" and renditions
        // null.
        val result = Asset()
        return result.copy(
            assetRole = if (assetRoleSet == 0) result.assetRole else assetRoleValue,
            assetType = if (assetTypeSet == 0) result.assetType else assetTypeValue,
            renditions = if (renditionsSet == 0) result.renditions else renditionsValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Asset?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetRole")
        this.nullableStringAdapter.toJson(writer, value.assetRole)
        writer.name("assetType")
        this.nullableStringAdapter.toJson(writer, value.assetType)
        writer.name("renditions")
        this.nullableListOfNullableRenditionAdapter.toJson(writer, value.renditions)
        writer.endObject()
    }
}

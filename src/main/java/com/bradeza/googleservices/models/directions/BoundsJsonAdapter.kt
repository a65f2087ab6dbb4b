/*
 * Converts Bounds to and from a JSON object by handing each corner to an adapter that the given
 * Moshi instance supplies at construction. Reading fills two nullable locals while the keys arrive
 * in any order, then builds Bounds only if both were seen. Writing emits both keys in a fixed
 * order, southwest first.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoundsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Bounds>() {
	/**
	 * The position of each name here is the index that selectName returns, so the when branches 0
	 * and 1 must stay in step with this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("southwest", "northeast")

	private val southwestAdapter: JsonAdapter<Southwest> =
			moshi.adapter(Southwest::class.java, emptySet(), "southwest")

	private val northeastAdapter: JsonAdapter<Northeast> =
			moshi.adapter(Northeast::class.java, emptySet(), "northeast")

	override fun fromJson(reader: JsonReader): Bounds {
		reader.beginObject()
		var southwest: Southwest? = null
		var northeast: Northeast? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A corner that is present but explicitly null fails at once rather than being
					// treated as missing.
					southwest = southwestAdapter.fromJson(reader) ?: throw
					JsonDataException("Non-null value 'southwest' was null at " + reader.path)
				}
				1 -> {
					northeast = northeastAdapter.fromJson(reader) ?: throw
					JsonDataException("Non-null value 'northeast' was null at " + reader.path)
				}
				-1 -> {
					// An unknown key is consumed name first, then value, so the loop can move on
					// to the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Bounds(
				southwest = southwest ?: throw JsonDataException("Required property 'southwest' missing at " + reader.path),
				northeast = northeast ?: throw JsonDataException("Required property 'northeast' missing at " + reader.path)
				)
	}

	override fun toJson(writer: JsonWriter, bounds: Bounds?) {
		if (bounds == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("southwest")
		southwestAdapter.toJson(writer, bounds.southwest)
		writer.name("northeast")
		northeastAdapter.toJson(writer, bounds.northeast)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Bounds)"
}

/*
 * Converts Distance to and from a JSON object with text and value keys, using a string adapter and
 * a primitive int adapter from Moshi. Missing keys fall back to empty text and zero, explicit
 * nulls throw, and unknown keys are skipped.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DistanceJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Distance>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "text")

	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

	override fun fromJson(reader: JsonReader): Distance {
		reader.beginObject()
		var text: String? = null
		var value: Int? = null

		// Keys are matched by their position in options, 0 for text and 1 for value, and -1 marks
		// any other key.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> text = stringAdapter.fromJson(reader) ?: throw
				JsonDataException("Non-null value 'text' was null at " + reader.path)
				1 -> value = intAdapter.fromJson(reader) ?: throw
				JsonDataException("Non-null value 'value_' was null at " + reader.path)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Starts from the defaults and copies in what was read, so {"text":"2 km"} yields
		// Distance("2 km", 0).
		return Distance()
				.copy(text = text ?: "", value = value ?: 0)
	}

	override fun toJson(writer: JsonWriter, distance: Distance?) {
		if (distance == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		stringAdapter.toJson(writer, distance.text)
		writer.name("value")
		intAdapter.toJson(writer, distance.value)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Distance)"
}

/*
 * Converts one autocomplete prediction between a JSON object with snake_case keys and a Prediction
 * instance. Each field's value is handled by a String or List adapter taken from the Moshi
 * instance once, at construction. fromJson accepts keys in any order, collects them in nullable
 * locals, then builds the Prediction and fails when a required key is missing.
 * "matched_substrings" may be absent on read, but toJson always writes all seven keys in a fixed
 * order.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PredictionJsonAdapter(moshi: Moshi) : JsonAdapter<Prediction>() {
  /**
   * The order of these keys sets the indices that selectName returns: "place_id" gives 3, for
   * example. Reordering the keys without renumbering the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "id",
      "matched_substrings", "place_id", "reference", "terms", "types")

  /**
   * The four string fields share this one adapter, although it is requested under the name
   * description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfMatchedSubstringAdapter: JsonAdapter<List<MatchedSubstring>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchedSubstring::class.java),
      emptySet(), "matchedSubstrings")

  private val listOfTermAdapter: JsonAdapter<List<Term>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Term::class.java), emptySet(),
      "terms")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  /**
   * A local that is still null after the loop means its key never appeared. A key that appears
   * twice overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Prediction {
    var description: String? = null
    var id: String? = null
    var matchedSubstrings: List<MatchedSubstring>? = null
    var placeId: String? = null
    var reference: String? = null
    var terms: List<Term>? = null
    var types_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here at once, rather than being treated like
        // a missing key.
        0 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
        1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        2 -> matchedSubstrings = listOfMatchedSubstringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'matchedSubstrings' was null at ${reader.path}")
        3 -> placeId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'placeId' was null at ${reader.path}")
        4 -> reference = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'reference' was null at ${reader.path}")
        5 -> terms = listOfTermAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'terms' was null at ${reader.path}")
        6 -> types_ = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'types_' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, so that the next selectName call lands
          // on the following key.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object has been consumed.
    reader.endObject()
    return Prediction(
        description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        placeId = placeId ?: throw JsonDataException("Required property 'placeId' missing at ${reader.path}"),
        reference = reference ?: throw JsonDataException("Required property 'reference' missing at ${reader.path}"),
        terms = terms ?: throw JsonDataException("Required property 'terms' missing at ${reader.path}"),
        types = types_ ?: throw JsonDataException("Required property 'types_' missing at ${reader.path}")
    ).let {
      // matchedSubstrings goes through copy rather than the constructor. When the key is absent,
      // the constructor's default for it is kept.
      it.copy(
        matchedSubstrings = matchedSubstrings ?: it.matchedSubstrings
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Prediction?) {
    if (value == null) {
      // A null value is rejected here, so callers that need to write null must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    // The output keys match those in options, so the written JSON can be read back by fromJson.
    writer.name("matched_substrings")
    listOfMatchedSubstringAdapter.toJson(writer, value.matchedSubstrings)
    writer.name("place_id")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.name("terms")
    listOfTermAdapter.toJson(writer, value.terms)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value.types)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Prediction)"
}

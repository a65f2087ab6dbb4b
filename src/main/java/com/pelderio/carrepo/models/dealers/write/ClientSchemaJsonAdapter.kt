/*
 * Converts ClientSchema to and from JSON with Moshi, reading every value through one shared String
 * adapter. fromJson collects the seven fields by key in any order, skips unknown keys and fails on
 * any explicit null. Once the object closes, it requires all seven before building the instance.
 * toJson writes all seven back in a fixed order.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<ClientSchema>() {
  /**
   * The position of each name is the index selectName returns, which matches branches 0 to 6
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientRequestDescription",
      "email", "firstName", "language", "lastName", "mobilePhone", "title")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "clientRequestDescription")

  public override fun fromJson(reader: JsonReader): ClientSchema {
    var clientRequestDescription: String? = null
    var email: String? = null
    var firstName: String? = null
    var language: String? = null
    var lastName: String? = null
    var mobilePhone: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis throw rejects an explicit null at once, with the path of that value; a later
        // duplicate key simply overwrites the earlier value.
        0 -> clientRequestDescription = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'clientRequestDescription' was null at ${reader.path}")
        1 -> email = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'email' was null at ${reader.path}")
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'firstName' was null at ${reader.path}")
        3 -> language = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'language' was null at ${reader.path}")
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lastName' was null at ${reader.path}")
        5 -> mobilePhone = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'mobilePhone' was null at ${reader.path}")
        6 -> title = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        -1 -> {
          // Unrecognized keys are dropped with their entire value, so the loop can continue at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so only the first is reported:
    // {"email":"a@b"} fails on clientRequestDescription even though five others are also absent.
    if (clientRequestDescription == null) {
      throw JsonDataException("Required property 'clientRequestDescription' missing at ${reader.path}")
    }
    if (email == null) {
      throw JsonDataException("Required property 'email' missing at ${reader.path}")
    }
    if (firstName == null) {
      throw JsonDataException("Required property 'firstName' missing at ${reader.path}")
    }
    if (language == null) {
      throw JsonDataException("Required property 'language' missing at ${reader.path}")
    }
    if (lastName == null) {
      throw JsonDataException("Required property 'lastName' missing at ${reader.path}")
    }
    if (mobilePhone == null) {
      throw JsonDataException("Required property 'mobilePhone' missing at ${reader.path}")
    }
    if (title == null) {
      throw JsonDataException("Required property 'title' missing at ${reader.path}")
    }
    // Every argument is non-null here, because each check above throws otherwise.
    return ClientSchema(
      clientRequestDescription = clientRequestDescription,
      email = email,
      firstName = firstName,
      language = language,
      lastName = lastName,
      mobilePhone = mobilePhone,
      title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientSchema?) {
    // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are always emitted, in the same order as options.
    writer.beginObject()
    writer.name("clientRequestDescription")
    stringAdapter.toJson(writer, value_.clientRequestDescription)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value_.mobilePhone)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(ClientSchema)"; 39 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClientSchema").append(')') }
}

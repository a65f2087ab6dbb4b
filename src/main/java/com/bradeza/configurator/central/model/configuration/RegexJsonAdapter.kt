/*
 * Reads and writes Regex, a set of nine string fields, through one shared String adapter. fromJson
 * fills local nullable variables by option index and skips unknown names. It then overlays those
 * values onto a default Regex, so absent fields fall back to their defaults instead of failing. An
 * explicit JSON null still throws. toJson always writes all nine names, using snake_case for three
 * of them.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter used to serialize/deserialize <see cref="Regex"/> object
 */
class RegexJsonAdapter(moshi: Moshi) : JsonAdapter<Regex>() {

  /**
   * Index order must match the branches 0 to 8 in fromJson; for example "postal_code" is index 7
   * and fills postalCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password", "phone", "city",
      "mobile_phone", "registration_number", "name", "vin", "postal_code", "email")

  /**
   * One String adapter serves all nine fields for both reading and writing, even though it is
   * looked up under the first field's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "password")

  /**
   * If a name appears more than once, the last value wins. No name is required.
   */
  override fun fromJson(reader: JsonReader): Regex {
    reader.beginObject()
    var password: String? = null
    var phone: String? = null
    var city: String? = null
    var mobilePhone: String? = null
    var registrationNumber: String? = null
    var name: String? = null
    var vin: String? = null
    var postalCode: String? = null
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present-but-null value throws, while an absent value is allowed and later falls back
        // to the default.
        0 -> password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'password' was null at ${reader.path}")
        1 -> phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'phone' was null at ${reader.path}")
        2 -> city = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'city' was null at ${reader.path}")
        3 -> mobilePhone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'mobilePhone' was null at ${reader.path}")
        4 -> registrationNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'registrationNumber' was null at ${reader.path}")
        5 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        6 -> vin = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'vin' was null at ${reader.path}")
        7 -> postalCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'postalCode' was null at ${reader.path}")
        8 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the entire value, nested or not, so an unknown key of any shape does not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This instance only supplies default values; it is never returned unchanged unless copy
    // receives all defaults.
    val result = Regex()

    // Each elvis keeps the default when the field was not read. For input {"vin":"X"}, vin becomes
    // "X" and the other eight fields stay "" from Regex's defaults.
    return result.copy(password = password ?: result.password,
        phone = phone ?: result.phone,
        city = city ?: result.city,
        mobilePhone = mobilePhone ?: result.mobilePhone,
        registrationNumber = registrationNumber ?: result.registrationNumber,
        name = name ?: result.name,
        vin = vin ?: result.vin,
        postalCode = postalCode ?: result.postalCode,
        email = email ?: result.email)
  }

  /**
   * Every field is written even when it holds its default "", so the output always has all nine
   * names.
   */
  override fun toJson(writer: JsonWriter, value: Regex?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    // The written name must equal the options entry at index 3, so that mobilePhone survives a
    // write followed by a read.
    writer.name("mobile_phone")
    stringAdapter.toJson(writer, value.mobilePhone)
    writer.name("registration_number")
    stringAdapter.toJson(writer, value.registrationNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Regex)"
  }
}

/*
 * Reads and writes a Pages JSON object made of five nested objects, each handled by its own
 * adapter taken from the Moshi instance at construction. fromJson matches each name to an index in
 * the options table and stores the decoded value in a local nullable variable. Unknown names are
 * skipped. Pages is built only after the closing brace, and reading fails if any of the five
 * values is absent or null. toJson writes the same five names in a fixed order through the same
 * adapters.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter used to serialize/deserialize <see cref="Pages"/> object
 */
class PagesJsonAdapter(moshi: Moshi) : JsonAdapter<Pages>() {
  /**
   * The index of each name here must match the branch numbers in fromJson, so "car" at index 3
   * lands in branch 3; reordering one side without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "offers", "advices", "rating_application", "car",
      "faq")
  /**
   * Each nested adapter is looked up once here and reused for every read and write.
   */
  private val offersAdapter: JsonAdapter<Offers> =
      moshi.adapter<Offers>(Offers::class.java, emptySet(), "offers")
  private val advicesAdapter: JsonAdapter<Advices> =
      moshi.adapter<Advices>(Advices::class.java, emptySet(), "advices")
  private val ratingApplicationAdapter: JsonAdapter<RatingApplication> =
      moshi.adapter<RatingApplication>(RatingApplication::class.java, emptySet(), "ratingApplication")
  private val carAdapter: JsonAdapter<Car> = moshi.adapter<Car>(Car::class.java, emptySet(), "car")
  private val faqAdapter: JsonAdapter<Faq> = moshi.adapter<Faq>(Faq::class.java, emptySet(), "faq")

  /**
   * The reader must be positioned at the start of an object. If a name repeats, the last value
   * read overwrites the earlier ones.
   */
  override fun fromJson(reader: JsonReader): Pages {
    var offers: Offers? = null
    var advices: Advices? = null
    var ratingApplication: RatingApplication? = null
    var car: Car? = null
    var faq: Faq? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a known name throws here, before the object is finished,
        // rather than being treated as missing.
        0 -> offers = this.offersAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'offers' was null at ${reader.path}")
        1 -> advices = this.advicesAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'advices' was null at ${reader.path}")
        2 -> ratingApplication = this.ratingApplicationAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'ratingApplication' was null at ${reader.path}")
        3 -> car = this.carAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'car' was null at ${reader.path}")
        4 -> faq = this.faqAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'faq' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including any nested object or array, so the loop stays
          // positioned on the next name.
          reader.skipValue()
        }
      }
    }
    // Missing properties are checked only after the whole object is read, so the order of names in
    // the input does not matter.
    reader.endObject()
    // Arguments are passed by position, so their order must follow the Pages constructor.
    val result = Pages(
        offers ?: throw JsonDataException("Required property 'offers' missing at ${reader.path}"),
        advices ?: throw JsonDataException("Required property 'advices' missing at ${reader.path}"),
        ratingApplication ?: throw JsonDataException(
            "Required property 'ratingApplication' missing at ${reader.path}"),
        car ?: throw JsonDataException("Required property 'car' missing at ${reader.path}"),
        faq ?: throw JsonDataException("Required property 'faq' missing at ${reader.path}"))
    return result
  }

  /**
   * Only a null Pages is rejected; each nested value is handed to its delegate as is.
   */
  override fun toJson(writer: JsonWriter, value: Pages?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    this.offersAdapter.toJson(writer, value.offers)
    writer.name("advices")
    this.advicesAdapter.toJson(writer, value.advices)
    // This written name must match the "rating_application" entry in options, otherwise a written
    // Pages would fail to read back as missing ratingApplication.
    writer.name("rating_application")
    this.ratingApplicationAdapter.toJson(writer, value.ratingApplication)
    writer.name("car")
    this.carAdapter.toJson(writer, value.car)
    writer.name("faq")
    this.faqAdapter.toJson(writer, value.faq)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Pages)"
  }
}

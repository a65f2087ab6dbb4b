/*
 * Converts between JSON objects and StepPointsItem values with Moshi, covering twenty-one
 * properties of a route stop, including its address, coordinates, battery levels and charging
 * data. fromJson walks the object's names and matches each against the options table by position.
 * It decodes each value with one of six shared adapters into a nullable local, then fills in
 * absent properties from the class defaults through a copy. toJson writes every property in a
 * fixed order under the same JSON names, so output from toJson reads back through fromJson,
 * including the "open24x7" key that maps to openX.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepPointsItemJsonAdapter(moshi: Moshi) : JsonAdapter<StepPointsItem>() {

  /**
   * selectName returns the position of a matched name in this list, and fromJson's branches are
   * keyed by that position; for example "open24x7" sits at index 11 and is stored in openX.
   * Inserting or reordering a name here without changing the branches shifts every later property
   * onto the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "consumed", "country", "distance", "accessibility", "city", "streetNumber",
      "chargingTime", "latitude", "postalCode", "chargingStations", "openingHours",
      "open24x7", "departureBatteryLevel", "phoneNumber", "arrivalBatteryLevel",
      "street", "nameOfPool", "id", "availabilityStatus", "brand", "longitude")

  /**
   * One instance handles all five Double properties (consumed, latitude, longitude and both
   * battery levels), not just consumed; the same sharing applies to the String, Int and Boolean
   * adapters below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      kotlin.collections.setOf(), "consumed")

  /**
   * Serves all eleven String properties, from country through brand.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.setOf(), "country")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.setOf(), "distance")

  /**
   * The two list properties are the only ones read without a null check, so a JSON null is kept as
   * null instead of raising an error.
   */
  private val nullableListOfChargingStationsItemAdapter:
      JsonAdapter<List<ChargingStationsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargingStationsItem::class.java),
      kotlin.collections.setOf(), "chargingStations")

  private val nullableListOfOpeningRuleAdapter: JsonAdapter<List<OpeningRule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningRule::class.java),
      kotlin.collections.setOf(), "openingHours")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.setOf(), "openX")

  /**
   * Every local starts null to mean "not seen yet". Each branch either stores a non-null value or
   * throws JsonDataException naming the property and the reader path, so a null never reaches a
   * non-nullable property. If a name repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): StepPointsItem {
    var consumed: Double? = null
    var country: String? = null
    var distance: Int? = null
    var accessibility: String? = null
    var city: String? = null
    var streetNumber: String? = null
    var chargingTime: Int? = null
    var latitude: Double? = null
    var postalCode: String? = null
    var chargingStations: List<ChargingStationsItem>? = null
    var openingHours: List<OpeningRule>? = null
    var openX: Boolean? = null
    var departureBatteryLevel: Double? = null
    var phoneNumber: String? = null
    var arrivalBatteryLevel: Double? = null
    var street: String? = null
    var nameOfPool: String? = null
    var id: String? = null
    var availabilityStatus: String? = null
    var brand: String? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> consumed = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'consumed' was null at ${reader.path}")
        1 -> country = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'country' was null at ${reader.path}")
        2 -> distance = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'distance' was null at ${reader.path}")
        3 -> accessibility = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'accessibility' was null at ${reader.path}")
        4 -> city = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'city' was null at ${reader.path}")
        5 -> streetNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'streetNumber' was null at ${reader.path}")
        6 -> chargingTime = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'chargingTime' was null at ${reader.path}")
        7 -> latitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'latitude' was null at ${reader.path}")
        8 -> postalCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'postalCode' was null at ${reader.path}")
        // An explicit null and a missing key both leave null here, and that null is passed to the
        // constructor rather than falling back to a default.
        9 -> chargingStations = nullableListOfChargingStationsItemAdapter.fromJson(reader)
        10 -> openingHours = nullableListOfOpeningRuleAdapter.fromJson(reader)
        11 -> openX = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'openX' was null at ${reader.path}")
        12 -> departureBatteryLevel = doubleAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'departureBatteryLevel' was null at ${reader.path}")
        13 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'phoneNumber' was null at ${reader.path}")
        14 -> arrivalBatteryLevel = doubleAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'arrivalBatteryLevel' was null at ${reader.path}")
        15 -> street = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'street' was null at ${reader.path}")
        16 -> nameOfPool = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'nameOfPool' was null at ${reader.path}")
        17 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        18 -> availabilityStatus = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'availabilityStatus' was null at ${reader.path}")
        19 -> brand = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'brand' was null at ${reader.path}")
        20 -> longitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'longitude' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending, and the next selectName would then try
          // to read that value as a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an enclosing adapter can continue right after this object.
    reader.endObject()
    // Properties absent from the JSON keep the data class defaults.
    val result = StepPointsItem(
        chargingStations = chargingStations,
        openingHours = openingHours)
    // Only the lists go to the constructor, so every other property starts at its declared default
    // and is replaced only when the JSON supplied it. For example {"city":"A","distance":120}
    // yields those two values with defaults everywhere else.
    return result.copy(
        consumed = consumed ?: result.consumed,
        country = country ?: result.country,
        distance = distance ?: result.distance,
        accessibility = accessibility ?: result.accessibility,
        city = city ?: result.city,
        streetNumber = streetNumber ?: result.streetNumber,
        chargingTime = chargingTime ?: result.chargingTime,
        latitude = latitude ?: result.latitude,
        postalCode = postalCode ?: result.postalCode,
        openX = openX ?: result.openX,
        departureBatteryLevel = departureBatteryLevel ?: result.departureBatteryLevel,
        phoneNumber = phoneNumber ?: result.phoneNumber,
        arrivalBatteryLevel = arrivalBatteryLevel ?: result.arrivalBatteryLevel,
        street = street ?: result.street,
        nameOfPool = nameOfPool ?: result.nameOfPool,
        id = id ?: result.id,
        availabilityStatus = availabilityStatus ?: result.availabilityStatus,
        brand = brand ?: result.brand,
        longitude = longitude ?: result.longitude
    )
  }

  /**
   * A null item is rejected rather than written as JSON null; callers who need null output wrap
   * this adapter with nullSafe(). The names are written in the same order as the options table,
   * and every property is emitted even when it still holds its default.
   */
  override fun toJson(writer: JsonWriter, value: StepPointsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consumed")
    doubleAdapter.toJson(writer, value.consumed)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("distance")
    intAdapter.toJson(writer, value.distance)
    writer.name("accessibility")
    stringAdapter.toJson(writer, value.accessibility)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("streetNumber")
    stringAdapter.toJson(writer, value.streetNumber)
    writer.name("chargingTime")
    intAdapter.toJson(writer, value.chargingTime)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("chargingStations")
    nullableListOfChargingStationsItemAdapter.toJson(writer, value.chargingStations)
    writer.name("openingHours")
    nullableListOfOpeningRuleAdapter.toJson(writer, value.openingHours)
    // openX is written under "open24x7", the name at index 11 of the options table, so fromJson
    // reads it back into the same property.
    writer.name("open24x7")
    booleanAdapter.toJson(writer, value.openX)
    writer.name("departureBatteryLevel")
    doubleAdapter.toJson(writer, value.departureBatteryLevel)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("arrivalBatteryLevel")
    doubleAdapter.toJson(writer, value.arrivalBatteryLevel)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("nameOfPool")
    stringAdapter.toJson(writer, value.nameOfPool)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("availabilityStatus")
    stringAdapter.toJson(writer, value.availabilityStatus)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  /**
   * The label identifies the adapter in logs; 45 only presizes the builder.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StepPointsItem").append(')') }
}

/*
 * Converts ChargingSpot to and from a JSON object with Moshi, one property per constructor field.
 * fromJson matches each key against the options table by index and passes the value to a delegate
 * adapter that is fetched from Moshi once, at construction. toJson writes the same thirteen names
 * in the same order through those delegates. Keys absent from the input leave their field null. A
 * null spot cannot be written directly and must go through nullSafe.
 */
package renault.glue.kamareon.models.chargingspot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Reads and writes [ChargingSpot] as JSON.
 */
class ChargingSpotJsonAdapter(moshi: Moshi) : JsonAdapter<ChargingSpot>() {
  /**
   * The position of each name here is the number matched in fromJson's when, so the list and the
   * branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address",
      "openingTime", "latitude", "longitude", "payment", "accessibilityType", "powerLevels", "plugs",
      "distance", "duration", "availabilityStatus")

  /**
   * There is one delegate per distinct field type: this string adapter also serves name and
   * accessibilityType, and the Double adapter serves both latitude and longitude.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      emptySet(), "address")

  private val nullableListOfOpeningSlotAdapter: JsonAdapter<List<OpeningSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningSlot::class.java),
      emptySet(), "openingTime")

  /**
   * The boxed Java type is requested so the delegate can return null for a JSON null instead of a
   * primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
      moshi.adapter(PaymentInfo::class.java, emptySet(), "payment")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(),
      "powerLevels")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "plugs")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "distance")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "duration")

  private val nullableAvailabilityStatusAdapter: JsonAdapter<AvailabilityStatus?> =
      moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

  /**
   * Every field starts at null, and only fields whose key appears are overwritten; if a key
   * appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): ChargingSpot {
    var id: String? = null
    var name: String? = null
    var address: Address? = null
    var openingTime: List<OpeningSlot>? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var payment: PaymentInfo? = null
    var accessibilityType: String? = null
    var powerLevels: List<Double>? = null
    var plugs: List<String>? = null
    var distance: Int? = null
    var duration: Long? = null
    var availabilityStatus: AvailabilityStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> address = nullableAddressAdapter.fromJson(reader)
        3 -> openingTime = nullableListOfOpeningSlotAdapter.fromJson(reader)
        4 -> latitude = nullableDoubleAdapter.fromJson(reader)
        5 -> longitude = nullableDoubleAdapter.fromJson(reader)
        6 -> payment = nullablePaymentInfoAdapter.fromJson(reader)
        7 -> accessibilityType = nullableStringAdapter.fromJson(reader)
        8 -> powerLevels = nullableListOfDoubleAdapter.fromJson(reader)
        9 -> plugs = nullableListOfStringAdapter.fromJson(reader)
        10 -> distance = nullableIntAdapter.fromJson(reader)
        11 -> duration = nullableLongAdapter.fromJson(reader)
        12 -> availabilityStatus = nullableAvailabilityStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on
          // that value instead of a name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace and leaves the reader positioned after the object.
    reader.endObject()
    return ChargingSpot(
        id = id,
        name = name,
        address = address,
        openingTime = openingTime,
        latitude = latitude,
        longitude = longitude,
        payment = payment,
        accessibilityType = accessibilityType,
        powerLevels = powerLevels,
        plugs = plugs,
        distance = distance,
        duration = duration,
        availabilityStatus = availabilityStatus
    )
  }

  /**
   * Writes all thirteen names in options order and passes null fields to the delegates; whether a
   * null is actually emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ChargingSpot?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value.address)
    writer.name("openingTime")
    nullableListOfOpeningSlotAdapter.toJson(writer, value.openingTime)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("payment")
    nullablePaymentInfoAdapter.toJson(writer, value.payment)
    writer.name("accessibilityType")
    nullableStringAdapter.toJson(writer, value.accessibilityType)
    writer.name("powerLevels")
    nullableListOfDoubleAdapter.toJson(writer, value.powerLevels)
    writer.name("plugs")
    nullableListOfStringAdapter.toJson(writer, value.plugs)
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value.distance)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("availabilityStatus")
    nullableAvailabilityStatusAdapter.toJson(writer, value.availabilityStatus)
    writer.endObject()
  }

  /**
   * Only a label for debugging and logs.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChargingSpot)"
}

/*
 * Converts Car objects to and from JSON objects with Moshi, using 24 named members. The
 * constructor looks up one delegate adapter per value type from the given Moshi instance. fromJson
 * walks the object's members and matches each name against the options table. It decodes each
 * value with the matching delegate, records whether the key was present, and finally overlays what
 * it read onto a default Car. toJson writes every member in a fixed order through the same
 * delegates, and the adapter keeps no state between calls beyond those lookups.
 */
package com.pelderio.carrepo.models.cars

import com.pelderio.carrepo.models.connectivity.Connectivity
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Needs a Moshi instance that can supply adapters for every field type, including Date; all
 * lookups happen here once, so a missing adapter fails at construction rather than while parsing.
 */
class CarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Car>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on it: inserting a name in the middle shifts every later index and sends values into
   * the wrong fields. Keys such as "ownershipSartDate" must match the incoming JSON exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "brand", "garageBrand",
      "linkType", "country", "annualMileage", "mileage", "mileageDate", "startDate",
      "ownershipSartDate", "ownershipEndDate", "updateDate", "connected", "serviceStatus",
      "serviceEndDate", "serviceMapping", "privacyModeStatus", "isPboActivated",
      "privacyModeLastUpdate", "connectivity", "connectedDriver", "preferredDealer",
      "cancellationReason", "vehicleDetails")

  /**
   * Non-null only in its declared Kotlin type; the lookup is the same as nullableStringAdapter's,
   * and fromJson enforces non-null for vin itself. The trailing name only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vin")

  /**
   * Shared by every optional string member, not just brand, despite the label passed in.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  /**
   * Used for updateDate, which may be absent but not null; serviceEndDate has its own nullable
   * lookup of the same Date type.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "updateDate")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean so a JSON null can be carried, which the
   * primitive class could not hold. Shared by connected and isPboActivated.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "connected")

  private val nullableServiceStatusEnumAdapter:
      JsonAdapter<ServiceStatusEnum?> = moshi.adapter(ServiceStatusEnum::class.java, emptySet(),
      "serviceStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "serviceEndDate")

  /**
   * List::class.java alone carries no element type because of erasure, so the parameterized
   * List<Integer> type is built explicitly for the lookup.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(),
      "serviceMapping")

  private val nullableConnectivityAdapter: JsonAdapter<Connectivity?> =
      moshi.adapter(Connectivity::class.java, emptySet(), "connectivity")

  private val nullableConnectedDriverAdapter: JsonAdapter<ConnectedDriver?> =
      moshi.adapter(ConnectedDriver::class.java, emptySet(), "connectedDriver")

  private val nullablePreferredDealerAdapter: JsonAdapter<PreferredDealer?> =
      moshi.adapter(PreferredDealer::class.java, emptySet(), "preferredDealer")

  /**
   * cancellationReason is decoded with the CarSegment adapter, so its JSON value is read as an
   * object with code, label and group keys.
   */
  private val nullableCarSegmentAdapter: JsonAdapter<CarSegment?> =
      moshi.adapter(CarSegment::class.java, emptySet(), "cancellationReason")

  private val nullableVehicleDetailsAdapter: JsonAdapter<VehicleDetails?> =
      moshi.adapter(VehicleDetails::class.java, emptySet(), "vehicleDetails")

  override fun toString(): String = "GeneratedJsonAdapter(Car)"

  /**
   * beginObject throws on anything but an object, including a JSON null, so this method never
   * returns null itself; callers that must accept null input need nullSafe().
   */
  override fun fromJson(reader: JsonReader): Car? {
    reader.beginObject()
    var vin: String? = null
    var brand: String? = null
    var garageBrand: String? = null
    var linkType: String? = null
    var country: String? = null
    var annualMileage: String? = null
    var mileage: String? = null
    var mileageDate: String? = null
    var startDate: String? = null
    var ownershipSartDate: String? = null
    var ownershipEndDate: String? = null
    var updateDate: Date? = null
    var connected: Boolean? = null
    var serviceStatus: ServiceStatusEnum? = null
    var serviceEndDate: Date? = null
    var serviceMapping: List<Int>? = null
    var privacyModeStatus: String? = null
    var isPboActivated: Boolean? = null
    var privacyModeLastUpdate: String? = null
    var connectivity: Connectivity? = null
    var connectedDriver: ConnectedDriver? = null
    var preferredDealer: PreferredDealer? = null
    var cancellationReason: CarSegment? = null
    var vehicleDetails: VehicleDetails? = null
    // One flag per optional member records whether its key appeared at all. That lets an explicit
    // JSON null overwrite a Car default while an absent key keeps the default; the value variable
    // alone cannot tell those two cases apart.
    var brand_set = 0
    var garageBrand_set = 0
    var linkType_set = 0
    var country_set = 0
    var annualMileage_set = 0
    var mileage_set = 0
    var mileageDate_set = 0
    var startDate_set = 0
    var ownershipSartDate_set = 0
    var ownershipEndDate_set = 0
    var connected_set = 0
    var serviceStatus_set = 0
    var serviceEndDate_set = 0
    var serviceMapping_set = 0
    var privacyModeStatus_set = 0
    var isPboActivated_set = 0
    var privacyModeLastUpdate_set = 0
    var connectivity_set = 0
    var connectedDriver_set = 0
    var preferredDealer_set = 0
    var cancellationReason_set = 0
    var vehicleDetails_set = 0
    // A key that appears twice is decoded twice, and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // vin may be absent but not null: a present null throws, and the message carries the JSON
        // path, such as $.vin.
        0 -> vin = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
        1 -> {
          brand = nullableStringAdapter.fromJson(reader)
          brand_set = 1
        }
        2 -> {
          garageBrand = nullableStringAdapter.fromJson(reader)
          garageBrand_set = 1
        }
        3 -> {
          linkType = nullableStringAdapter.fromJson(reader)
          linkType_set = 1
        }
        4 -> {
          country = nullableStringAdapter.fromJson(reader)
          country_set = 1
        }
        5 -> {
          annualMileage = nullableStringAdapter.fromJson(reader)
          annualMileage_set = 1
        }
        6 -> {
          mileage = nullableStringAdapter.fromJson(reader)
          mileage_set = 1
        }
        7 -> {
          mileageDate = nullableStringAdapter.fromJson(reader)
          mileageDate_set = 1
        }
        8 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          startDate_set = 1
        }
        9 -> {
          ownershipSartDate = nullableStringAdapter.fromJson(reader)
          ownershipSartDate_set = 1
        }
        10 -> {
          ownershipEndDate = nullableStringAdapter.fromJson(reader)
          ownershipEndDate_set = 1
        }
        // Same rule as vin: a present null for updateDate throws instead of falling back to the
        // default.
        11 -> updateDate = dateAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'updateDate' was null at ${reader.path}")
        12 -> {
          connected = nullableBooleanAdapter.fromJson(reader)
          connected_set = 1
        }
        13 -> {
          serviceStatus = nullableServiceStatusEnumAdapter.fromJson(reader)
          serviceStatus_set = 1
        }
        14 -> {
          serviceEndDate = nullableDateAdapter.fromJson(reader)
          serviceEndDate_set = 1
        }
        15 -> {
          serviceMapping = nullableListOfIntAdapter.fromJson(reader)
          serviceMapping_set = 1
        }
        16 -> {
          privacyModeStatus = nullableStringAdapter.fromJson(reader)
          privacyModeStatus_set = 1
        }
        17 -> {
          isPboActivated = nullableBooleanAdapter.fromJson(reader)
          isPboActivated_set = 1
        }
        18 -> {
          privacyModeLastUpdate = nullableStringAdapter.fromJson(reader)
          privacyModeLastUpdate_set = 1
        }
        19 -> {
          connectivity = nullableConnectivityAdapter.fromJson(reader)
          connectivity_set = 1
        }
        20 -> {
          connectedDriver = nullableConnectedDriverAdapter.fromJson(reader)
          connectedDriver_set = 1
        }
        21 -> {
          preferredDealer = nullablePreferredDealerAdapter.fromJson(reader)
          preferredDealer_set = 1
        }
        22 -> {
          cancellationReason = nullableCarSegmentAdapter.fromJson(reader)
          cancellationReason_set = 1
        }
        23 -> {
          vehicleDetails = nullableVehicleDetailsAdapter.fromJson(reader)
          vehicleDetails_set = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for the caller's next
    // token.
    reader.endObject()
    // Calling Car() with no arguments needs a default for every parameter; those defaults fill
    // each member the JSON omitted.
    val result = Car()
    // Worked case: for {"vin":"X","brand":null}, vin becomes "X", brand_set is 1 so brand becomes
    // null even if Car's default is not, and country_set is 0 so country keeps Car's default. vin
    // and updateDate need no flag because their branches never store null, so null there can only
    // mean absent.
    return result.copy(
        vin = vin ?: result.vin,
        brand = if (brand_set == 0) result.brand else brand,
        garageBrand = if (garageBrand_set == 0) result.garageBrand else garageBrand,
        linkType = if (linkType_set == 0) result.linkType else linkType,
        country = if (country_set == 0) result.country else country,
        annualMileage = if (annualMileage_set == 0) result.annualMileage else annualMileage,
        mileage = if (mileage_set == 0) result.mileage else mileage,
        mileageDate = if (mileageDate_set == 0) result.mileageDate else mileageDate,
        startDate = if (startDate_set == 0) result.startDate else startDate,
        ownershipSartDate = if (ownershipSartDate_set == 0) result.ownershipSartDate else
            ownershipSartDate,
        ownershipEndDate = if (ownershipEndDate_set == 0) result.ownershipEndDate else
            ownershipEndDate,
        updateDate = updateDate ?: result.updateDate,
        connected = if (connected_set == 0) result.connected else connected,
        serviceStatus = if (serviceStatus_set == 0) result.serviceStatus else serviceStatus,
        serviceEndDate = if (serviceEndDate_set == 0) result.serviceEndDate else serviceEndDate,
        serviceMapping = if (serviceMapping_set == 0) result.serviceMapping else serviceMapping,
        privacyModeStatus = if (privacyModeStatus_set == 0) result.privacyModeStatus else
            privacyModeStatus,
        isPboActivated = if (isPboActivated_set == 0) result.isPboActivated else isPboActivated,
        privacyModeLastUpdate = if (privacyModeLastUpdate_set == 0) result.privacyModeLastUpdate
            else privacyModeLastUpdate,
        connectivity = if (connectivity_set == 0) result.connectivity else connectivity,
        connectedDriver = if (connectedDriver_set == 0) result.connectedDriver else connectedDriver,
        preferredDealer = if (preferredDealer_set == 0) result.preferredDealer else preferredDealer,
        cancellationReason = if (cancellationReason_set == 0) result.cancellationReason else
            cancellationReason,
        vehicleDetails = if (vehicleDetails_set == 0) result.vehicleDetails else vehicleDetails
    )
  }

  /**
   * Writes all 24 keys in options order, null or not; whether null members appear in the output
   * depends on the writer's serializeNulls setting. A null Car throws rather than writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: Car?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vin")
    // vin goes through the non-null delegate, mirroring fromJson's rule that a present vin is
    // never null.
    stringAdapter.toJson(writer, value.vin)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("garageBrand")
    nullableStringAdapter.toJson(writer, value.garageBrand)
    writer.name("linkType")
    nullableStringAdapter.toJson(writer, value.linkType)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("annualMileage")
    nullableStringAdapter.toJson(writer, value.annualMileage)
    writer.name("mileage")
    nullableStringAdapter.toJson(writer, value.mileage)
    writer.name("mileageDate")
    nullableStringAdapter.toJson(writer, value.mileageDate)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("ownershipSartDate")
    nullableStringAdapter.toJson(writer, value.ownershipSartDate)
    writer.name("ownershipEndDate")
    nullableStringAdapter.toJson(writer, value.ownershipEndDate)
    writer.name("updateDate")
    // updateDate is written with dateAdapter, the same delegate fromJson uses for this
    // absent-but-never-null field.
    dateAdapter.toJson(writer, value.updateDate)
    writer.name("connected")
    nullableBooleanAdapter.toJson(writer, value.connected)
    writer.name("serviceStatus")
    nullableServiceStatusEnumAdapter.toJson(writer, value.serviceStatus)
    writer.name("serviceEndDate")
    nullableDateAdapter.toJson(writer, value.serviceEndDate)
    writer.name("serviceMapping")
    nullableListOfIntAdapter.toJson(writer, value.serviceMapping)
    writer.name("privacyModeStatus")
    nullableStringAdapter.toJson(writer, value.privacyModeStatus)
    writer.name("isPboActivated")
    nullableBooleanAdapter.toJson(writer, value.isPboActivated)
    writer.name("privacyModeLastUpdate")
    nullableStringAdapter.toJson(writer, value.privacyModeLastUpdate)
    writer.name("connectivity")
    nullableConnectivityAdapter.toJson(writer, value.connectivity)
    writer.name("connectedDriver")
    nullableConnectedDriverAdapter.toJson(writer, value.connectedDriver)
    writer.name("preferredDealer")
    nullablePreferredDealerAdapter.toJson(writer, value.preferredDealer)
    writer.name("cancellationReason")
    nullableCarSegmentAdapter.toJson(writer, value.cancellationReason)
    writer.name("vehicleDetails")
    nullableVehicleDetailsAdapter.toJson(writer, value.vehicleDetails)
    writer.endObject()
  }
}

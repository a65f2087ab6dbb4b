/*
 * Moshi reader and writer for ConditionEntity, covering its four constructor fields plus the
 * body-level id. fromJson records which names appeared and starts from a default-constructed
 * entity. It copies in only the fields that were present and then sets id the same way, so absent
 * fields keep the constructor defaults. toJson writes all five names every time, nulls included.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConditionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionEntity>() {
  /**
   * Indexes 0 to 4 map, in this order, to the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("startDate", "endDate", "maximumMileage", "mileageUnit", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumMileage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ConditionEntity {
    var startDate: String? = null
    var endDate: String? = null
    var maximumMileage: Int? = null
    var mileageUnit: String? = null
    var id: Long? = null
    // The _set flags tell an absent name apart from an explicit null. Both leave the local null,
    // but only a present name overrides the default.
    var startDate_set = false
    var endDate_set = false
    var maximumMileage_set = false
    var mileageUnit_set = false
    var id_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          startDate_set = true
        }
        1 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          endDate_set = true
        }
        2 -> {
          maximumMileage = nullableIntAdapter.fromJson(reader)
          maximumMileage_set = true
        }
        3 -> {
          mileageUnit = nullableStringAdapter.fromJson(reader)
          mileageUnit_set = true
        }
        4 -> {
          id = nullableLongAdapter.fromJson(reader)
          id_set = true
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          // Skipping the whole value leaves the reader at the next name, even when the value is a
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"maximumMileage":30000,"id":7} sets only maximumMileage_set and id_set. The copy
    // then takes maximumMileage 30000 and keeps the null defaults for the rest, and apply sets id
    // to 7.
    val result = ConditionEntity()
    return result.copy(
        startDate = if (startDate_set) startDate else result.startDate,
        endDate = if (endDate_set) endDate else result.endDate,
        maximumMileage = if (maximumMileage_set) maximumMileage else result.maximumMileage,
        mileageUnit = if (mileageUnit_set) mileageUnit else result.mileageUnit
    ).apply {
      // id has to be assigned on the copy, because copy builds a new instance whose id starts at
      // its own initializer value.
      this.id = if (id_set) id else this.id
    }
  }

  override fun toJson(writer: JsonWriter, value: ConditionEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("maximumMileage")
    nullableIntAdapter.toJson(writer, value.maximumMileage)
    writer.name("mileageUnit")
    nullableStringAdapter.toJson(writer, value.mileageUnit)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConditionEntity").append(')') }
}

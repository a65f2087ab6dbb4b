/*
 * Converts ConditionDto to and from a JSON object with Moshi, using one shared String delegate and
 * one Int delegate. Reading tracks which of the four keys appeared and copies only those over a
 * default ConditionDto. Writing emits all four properties in a fixed order.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see ConditionDto
 */
@Suppress(
  "DEPRECATION",
  "unused",
  "KotlinRedundantDiagnosticSuppress",
  "LocalVariableName",
  "MayBeConstant",
  "RedundantVisibilityModifier",
  "RedundantCompanionReference",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION_ERROR",
)
public class ConditionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionDto>() {
  /**
   * Indexes 0 to 3 here are the values tested by fromJson's when branches; reordering names means
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endDate", "startDate",
      "maximumMileage", "mileageUnit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "endDate")

  /**
   * The boxed Integer type yields Moshi's null-tolerant int adapter, whereas the primitive one
   * would reject a JSON null. A fractional or out-of-range number fails either way.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "maximumMileage")

  public override fun fromJson(reader: JsonReader): ConditionDto {
    var endDate: String? = null
    var endDate_set = false
    var startDate: String? = null
    var startDate_set = false
    var maximumMileage: Int? = null
    // {"maximumMileage": null} gives null with the flag true, whereas leaving the key out keeps
    // the default 0 from ConditionDto().
    var maximumMileage_set = false
    var mileageUnit: String? = null
    var mileageUnit_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          endDate_set = true
        }
        1 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          startDate_set = true
        }
        2 -> {
          maximumMileage = nullableIntAdapter.fromJson(reader)
          maximumMileage_set = true
        }
        3 -> {
          mileageUnit = nullableStringAdapter.fromJson(reader)
          mileageUnit_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key is still pending after selectName returned -1, so it is consumed
          // before its value is skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Start from the class defaults and only replace the properties present in the JSON.
    val result = ConditionDto()
    return result.copy(
        endDate = if (endDate_set) endDate else result.endDate,
        startDate = if (startDate_set) startDate else result.startDate,
        maximumMileage = if (maximumMileage_set) maximumMileage else result.maximumMileage,
        mileageUnit = if (mileageUnit_set) mileageUnit else result.mileageUnit
    )
  }

  /**
   * Null properties are written as JSON null through the delegates and, with serializeNulls off,
   * vanish from the output along with their names.
   */
  public override fun toJson(writer: JsonWriter, value_: ConditionDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("maximumMileage")
    nullableIntAdapter.toJson(writer, value_.maximumMileage)
    writer.name("mileageUnit")
    nullableStringAdapter.toJson(writer, value_.mileageUnit)
    writer.endObject()
  }

  /**
   * Debug label only; 42 is an initial capacity, not a length limit.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConditionDto").append(')') }
}

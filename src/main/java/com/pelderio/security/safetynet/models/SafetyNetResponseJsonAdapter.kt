/*
 * Reads and writes SafetyNetResponse objects as JSON by hand, one field at a time. fromJson walks
 * a single object, matches each key against options and passes its value to one of four typed
 * adapters taken once from the Moshi in the constructor, then builds the response from whatever it
 * saw. Every field is nullable, so a missing or null key leaves null, unknown keys are skipped and
 * nothing is required. toJson emits the same seven names in declaration order.
 */
package com.pelderio.security.safetynet.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SafetyNetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SafetyNetResponse>() {
  /**
   * The position of each name here is the number selectName returns and the when branches in
   * fromJson expect, so reordering this list without renumbering those branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nonce", "timestampMs",
      "apkPackageName", "apkCertificateDigestSha256", "apkDigestSha256", "ctsProfileMatch",
      "basicIntegrity")

  /**
   * One string adapter serves nonce, apkPackageName and apkDigestSha256; the trailing name is only
   * the field Moshi reports if the adapter lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nonce")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestampMs")

  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(String::class.java),
      emptySet(), "apkCertificateDigestSha256")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "ctsProfileMatch")

  override fun fromJson(reader: JsonReader): SafetyNetResponse {
    var nonce: String? = null
    var timestampMs: Long? = null
    var apkPackageName: String? = null
    var apkCertificateDigestSha256: Array<String>? = null
    var apkDigestSha256: String? = null
    var ctsProfileMatch: Boolean? = null
    var basicIntegrity: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1, and a repeated key overwrites the earlier value, so the
      // last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          nonce = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          timestampMs = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          apkPackageName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          apkCertificateDigestSha256 =
              nullableArrayOfStringAdapter.fromJson(reader)
        }
        4 -> {
          apkDigestSha256 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          ctsProfileMatch = nullableBooleanAdapter.fromJson(reader)
        }
        6 -> {
          basicIntegrity = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, so an unknown nested object or array is consumed without
          // being read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SafetyNetResponse(
        nonce = nonce,
        timestampMs = timestampMs,
        apkPackageName = apkPackageName,
        apkCertificateDigestSha256 = apkCertificateDigestSha256,
        apkDigestSha256 = apkDigestSha256,
        ctsProfileMatch = ctsProfileMatch,
        basicIntegrity = basicIntegrity
    )
  }

  override fun toJson(writer: JsonWriter, value: SafetyNetResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonce")
    nullableStringAdapter.toJson(writer, value.nonce)
    writer.name("timestampMs")
    nullableLongAdapter.toJson(writer, value.timestampMs)
    writer.name("apkPackageName")
    nullableStringAdapter.toJson(writer, value.apkPackageName)
    writer.name("apkCertificateDigestSha256")
    nullableArrayOfStringAdapter.toJson(writer, value.apkCertificateDigestSha256)
    writer.name("apkDigestSha256")
    nullableStringAdapter.toJson(writer, value.apkDigestSha256)
    writer.name("ctsProfileMatch")
    nullableBooleanAdapter.toJson(writer, value.ctsProfileMatch)
    writer.name("basicIntegrity")
    nullableBooleanAdapter.toJson(writer, value.basicIntegrity)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SafetyNetResponse").append(')')
      }
}

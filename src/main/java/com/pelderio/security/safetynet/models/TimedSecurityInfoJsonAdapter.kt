/*
 * Hand-written Moshi adapter for TimedSecurityInfo that enforces which fields the JSON must carry.
 * fromJson collects each known key into a nullable local, then builds the object through its
 * constructor so Kotlin defaults fill whatever was absent, and copies the parsed values over them.
 * securityInfo is required, forceUpdate and timestamp may be missing but not null, and
 * connectionResult may be missing or null. toJson writes all four names in the same order.
 */
package com.pelderio.security.safetynet.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimedSecurityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TimedSecurityInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("securityInfo",
      "forceUpdate", "connectionResult", "timestamp")

  private val securityInfoAdapter: JsonAdapter<SecurityInfo> =
      moshi.adapter(SecurityInfo::class.java, emptySet(), "securityInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "forceUpdate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "connectionResult")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): TimedSecurityInfo {
    var securityInfo: SecurityInfo? = null
    var forceUpdate: Boolean? = null
    var connectionResult: Int? = null
    // connectionResult may legally be null, so this flag, not the value, records whether the key
    // appeared at all.
    var connectionResultSet = false
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          securityInfo = securityInfoAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'securityInfo' was null at ${reader.path}")
        }
        1 -> {
          forceUpdate = booleanAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'forceUpdate' was null at ${reader.path}")
        }
        2 -> {
          connectionResult = nullableIntAdapter.fromJson(reader)
          connectionResultSet = true
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'timestamp' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only securityInfo is passed here, so the constructor supplies forceUpdate false,
    // connectionResult null and the current time as timestamp; a missing securityInfo throws only
    // now, after the whole object has been read.
    val result = TimedSecurityInfo(
        securityInfo = securityInfo ?:
        throw JsonDataException("Required property 'securityInfo' missing at ${reader.path}")
    )
    // Example: {"securityInfo":"ERROR","connectionResult":null} yields forceUpdate false from the
    // default, connectionResult null because the flag is set, and a timestamp equal to the moment
    // of parsing.
    return result.copy(forceUpdate = forceUpdate ?: result.forceUpdate, connectionResult =
    if (connectionResultSet) connectionResult else result.connectionResult, timestamp =
    timestamp ?: result.timestamp
    )
  }

  override fun toJson(writer: JsonWriter, info: TimedSecurityInfo?) {
    if (info == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("securityInfo")
    securityInfoAdapter.toJson(writer, info.securityInfo)
    writer.name("forceUpdate")
    booleanAdapter.toJson(writer, info.forceUpdate)
    writer.name("connectionResult")
    nullableIntAdapter.toJson(writer, info.connectionResult)
    writer.name("timestamp")
    longAdapter.toJson(writer, info.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TimedSecurityInfo").append(')')
      }
}

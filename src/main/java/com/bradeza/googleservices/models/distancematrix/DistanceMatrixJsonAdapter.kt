/*
 * Converts DistanceMatrix to and from JSON with Moshi, mapping the four snake_case keys onto the
 * data class fields. Reading walks the object once. It hands each known key to a nested adapter
 * taken from the shared Moshi instance and skips any other key, and fields never seen keep the
 * data class defaults. Writing emits all four keys in a fixed order.
 */
package com.bradeza.googleservices.models.distancematrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DistanceMatrixJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DistanceMatrix>() {
  /**
   * Index order here must match the when branches in fromJson: 0 status, 1 origin_addresses, 2
   * destination_addresses, 3 rows.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "origin_addresses", "destination_addresses", "rows")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Shared by both address fields.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "originAddresses")

  private val nullableListOfRowsAdapter: JsonAdapter<List<Rows>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rows::class.java), emptySet(),
          "rows")

  override fun toJson(writer: JsonWriter, value_: DistanceMatrix?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("origin_addresses")
    nullableListOfStringAdapter.toJson(writer, value_.originAddresses)
    writer.name("destination_addresses")
    nullableListOfStringAdapter.toJson(writer, value_.destinationAddresses)
    writer.name("rows")
    nullableListOfRowsAdapter.toJson(writer, value_.rows)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DistanceMatrix {
    // Each nullable field has a Set flag, so a key present with JSON null can be told apart from a
    // missing key; status needs none because null there is rejected.
    var status: String? = null
    var originAddresses: List<String>? = null
    var originAddressesSet = false
    var destinationAddresses: List<String>? = null
    var destinationAddressesSet = false
    var rows: List<Rows>? = null
    var rowsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 ->
            status = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
        1 -> {
          originAddresses = nullableListOfStringAdapter.fromJson(reader)
          originAddressesSet = true
        }
        2 -> {
          destinationAddresses = nullableListOfStringAdapter.fromJson(reader)
          destinationAddressesSet = true
        }
        3 -> {
          rows = nullableListOfRowsAdapter.fromJson(reader)
          rowsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fall back to the defaults of a freshly built instance. For example
    // {"status":"OK","extra":1} skips extra and yields status OK with all three lists null, while
    // {} yields an empty status string.
    val _constructed = DistanceMatrix()
    return _constructed.copy(
        status = status ?: _constructed.status,
        originAddresses = if (originAddressesSet) originAddresses else _constructed.originAddresses,
        destinationAddresses = if (destinationAddressesSet) destinationAddresses else _constructed.destinationAddresses,
        rows = if (rowsSet) rows else _constructed.rows
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DistanceMatrix").append(')')
    }
}

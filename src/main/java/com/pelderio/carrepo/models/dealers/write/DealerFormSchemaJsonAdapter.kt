/*
 * Converts DealerFormSchema to and from a JSON object with the keys client, dealer, leadInfo and
 * ownedVehicle. Each nested value is handed to a nullable adapter obtained from the Moshi instance
 * passed in. Reading records each value together with a flag saying whether its key appeared, then
 * copies those values over a default-constructed DealerFormSchema. Writing emits all four keys in
 * a fixed order.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DealerFormSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealerFormSchema>() {
  /**
   * selectName returns the position of the matched key in this list, so the 0 to 3 branches in
   * fromJson must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "dealer", "leadInfo",
      "ownedVehicle")

  /**
   * Nullable adapters accept a JSON null for a nested object and return null instead of failing.
   */
  private val nullableClientSchemaAdapter: JsonAdapter<ClientSchema?> =
      moshi.adapter<ClientSchema?>(ClientSchema::class.java, emptySet(), "client")

  private val nullableDealerSchemaAdapter: JsonAdapter<DealerSchema?> =
      moshi.adapter<DealerSchema?>(DealerSchema::class.java, emptySet(), "dealer")

  private val nullableLeadInfoSchemaAdapter: JsonAdapter<LeadInfoSchema?> =
      moshi.adapter<LeadInfoSchema?>(LeadInfoSchema::class.java, emptySet(), "leadInfo")

  private val nullableOwnedVehicleSchemaAdapter: JsonAdapter<OwnedVehicleSchema?> =
      moshi.adapter<OwnedVehicleSchema?>(OwnedVehicleSchema::class.java, emptySet(), "ownedVehicle")

  override fun fromJson(reader: JsonReader): DealerFormSchema {
    var client: ClientSchema? = null
    var dealer: DealerSchema? = null
    var leadInfo: LeadInfoSchema? = null
    var ownedVehicle: OwnedVehicleSchema? = null
    // The _set flags separate an absent key from one explicitly given as null: a present null
    // replaces the default, while an absent key keeps it.
    var client_set = false
    var dealer_set = false
    var leadInfo_set = false
    var ownedVehicle_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          client = nullableClientSchemaAdapter.fromJson(reader)
          client_set = true
        }
        1 -> {
          dealer = nullableDealerSchemaAdapter.fromJson(reader)
          dealer_set = true
        }
        2 -> {
          leadInfo = nullableLeadInfoSchemaAdapter.fromJson(reader)
          leadInfo_set = true
        }
        3 -> {
          ownedVehicle = nullableOwnedVehicleSchemaAdapter.fromJson(reader)
          ownedVehicle_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The no-argument constructor relies on every property having a default. The copy then
    // replaces only the keys that were read, so {"dealer": null} yields dealer = null with the
    // other three left at their defaults.
    val result = DealerFormSchema()
    return result.copy(
        client = if (client_set) client else result.client,
        dealer = if (dealer_set) dealer else result.dealer,
        leadInfo = if (leadInfo_set) leadInfo else result.leadInfo,
        ownedVehicle = if (ownedVehicle_set) ownedVehicle else result.ownedVehicle
        )
  }

  override fun toJson(writer: JsonWriter, value_: DealerFormSchema?) {
    // A null top-level value is refused; callers that need nulls wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    nullableClientSchemaAdapter.toJson(writer, value_.client)
    writer.name("dealer")
    nullableDealerSchemaAdapter.toJson(writer, value_.dealer)
    writer.name("leadInfo")
    nullableLeadInfoSchemaAdapter.toJson(writer, value_.leadInfo)
    writer.name("ownedVehicle")
    nullableOwnedVehicleSchemaAdapter.toJson(writer, value_.ownedVehicle)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DealerFormSchema").append(')')
    }
}

/*
 * Reads and writes Route as a JSON object with two list-valued keys, "stepPoints" and "polyline",
 * each handled by a parameterized List adapter obtained from Moshi. Unlike the other adapters
 * here, fromJson accepts null for both fields and does no default merging. A missing or null key
 * simply leaves that list null in the resulting Route.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * "Tuyau de plomberie" pour le parsing du JSON de Benomad
 *
 * Ce Tuyau a été généré automatiquement par MoshiKotlinCodegen
 */
class RouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Route>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stepPoints", "polyline")

  /**
   * The parameterized type lets Moshi delegate each element to the StepPointsItem adapter it
   * resolves.
   */
  private val nullableListOfStepPointsItemAdapter: JsonAdapter<List<StepPointsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StepPointsItem::class.java),
      emptySet(), "stepPoints")

  private val nullableListOfPolylineItemAdapter: JsonAdapter<List<PolylineItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PolylineItem::class.java),
      emptySet(), "polyline")

  override fun toString(): String = "GeneratedJsonAdapter(${"Route"})"

  override fun fromJson(reader: JsonReader): Route {
    var result0: List<StepPointsItem>? = null
    var result1: List<PolylineItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows these reads, because Route declares both lists as nullable.
        0 -> result0 = nullableListOfStepPointsItemAdapter.fromJson(reader)
        1 -> result1 = nullableListOfPolylineItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name-and-value pair so parsing continues at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Route is built directly rather than through copy, because it has no default values to fall
    // back on; for example, {} gives a Route with both lists null.
    return Route(
        stepPoints = result0,
        polyline = result1
    )
  }

  override fun toJson(writer: JsonWriter, value: Route?) {
    if (value == null) {
      // A null Route cannot be written here; the nullSafe wrapper is needed for that.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stepPoints")
    nullableListOfStepPointsItemAdapter.toJson(writer, value.stepPoints)
    writer.name("polyline")
    nullableListOfPolylineItemAdapter.toJson(writer, value.polyline)
    writer.endObject()
  }
}

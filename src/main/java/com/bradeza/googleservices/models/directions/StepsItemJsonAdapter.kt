/*
 * Converts a StepsItem to and from a JSON object with Moshi. The constructor gets one nested
 * adapter per distinct field type from the given Moshi instance, and the two string fields share
 * one adapter. fromJson reads keys in any order into nullable locals and builds the object only
 * after the JSON object closes, so required fields are checked at the end. toJson writes all seven
 * keys in a fixed order and rejects a null value.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class StepsItem(
 *   val duration: Duration,
 *   val startLocation: StartLocation,
 *   val distance: Distance,
 *   val travelMode: String = "",
 *   val htmlInstructions: String = "",
 *   val endLocation: EndLocation,
 *   val polyline: Polyline
 * )
 * ```
 */
@Suppress("DEPRECATION", "unused")
public class StepsItemJsonAdapter(moshi: Moshi) : JsonAdapter<StepsItem>() {
  /**
   * Key names in index order. selectName returns the position of a matched key, so "travel_mode"
   * gives 3. The when branches below depend on these positions, so reordering this list means
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "start_location",
      "distance", "travel_mode", "html_instructions", "end_location", "polyline")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(
      Duration::class.java, emptySet(), "duration")

  private val startLocationAdapter: JsonAdapter<StartLocation> = moshi.adapter(
      StartLocation::class.java, emptySet(), "startLocation")

  private val distanceAdapter: JsonAdapter<Distance> = moshi.adapter(
      Distance::class.java, emptySet(), "distance")

  /**
   * Serves both travel_mode and html_instructions, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "travelMode")

  private val endLocationAdapter: JsonAdapter<EndLocation> = moshi.adapter(
      EndLocation::class.java, emptySet(), "endLocation")

  private val polylineAdapter: JsonAdapter<Polyline> = moshi.adapter(
      Polyline::class.java, emptySet(), "polyline")

  @Suppress("DEPRECATION", "Deprecated in Java JVM")
  public override fun toString(): String = "GeneratedJsonAdapter(StepsItem)"

  /**
   * Every field stays null until its key is seen, which separates an absent key from a read value.
   * A key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): StepsItem {
    reader.beginObject()
    var duration: Duration? = null
    var startLocation: StartLocation? = null
    var distance: Distance? = null
    var travelMode: String? = null
    var htmlInstructions: String? = null
    var endLocation: EndLocation? = null
    var polyline: Polyline? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so an unknown key such
          // as "maneuver" is ignored rather than failing the parse.
          reader.skipValue()
        }
        0 -> {
          duration = durationAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'duration' was null at " + reader.path)
        }
        1 -> {
          startLocation = startLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'startLocation' was null at " + reader.path)
        }
        2 -> {
          distance = distanceAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'distance' was null at " + reader.path)
        }
        // A JSON null here throws even though the property has a default. Only an absent key falls
        // back to an empty string.
        3 -> {
          travelMode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'travelMode' was null at " + reader.path)
        }
        4 -> {
          htmlInstructions = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'htmlInstructions' was null at " + reader.path)
        }
        5 -> {
          endLocation = endLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'endLocation' was null at " + reader.path)
        }
        6 -> {
          polyline = polylineAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'polyline' was null at " + reader.path)
        }
        else -> {
        }
      }
    }
    // Closing the object before building leaves the reader past it for any enclosing adapter.
    reader.endObject()
    // Arguments are evaluated in the order written, so for input with duration and distance but no
    // start_location, the startLocation check throws first, using the reader's path.
    return StepsItem(
        duration = duration ?: throw JsonDataException("Required property 'duration' missing at " + reader.path),
        startLocation = startLocation ?: throw JsonDataException(
            "Required property 'startLocation' missing at " + reader.path),
        distance = distance ?: throw JsonDataException("Required property 'distance' missing at " + reader.path),
        travelMode = travelMode ?: "",
        htmlInstructions = htmlInstructions ?: "",
        endLocation = endLocation ?: throw JsonDataException(
            "Required property 'endLocation' missing at " + reader.path),
        polyline = polyline ?: throw JsonDataException("Required property 'polyline' missing at " + reader.path)
    )
  }

  /**
   * Rejects null instead of writing a JSON null; callers that need nullable output wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: StepsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("start_location")
    startLocationAdapter.toJson(writer, value.startLocation)
    writer.name("distance")
    distanceAdapter.toJson(writer, value.distance)
    writer.name("travel_mode")
    // Defaults are written as they are, so an empty travelMode produces "travel_mode":"" and reads
    // back as the same empty string.
    stringAdapter.toJson(writer, value.travelMode)
    writer.name("html_instructions")
    stringAdapter.toJson(writer, value.htmlInstructions)
    writer.name("end_location")
    endLocationAdapter.toJson(writer, value.endLocation)
    writer.name("polyline")
    polylineAdapter.toJson(writer, value.polyline)
    writer.endObject()
  }
}

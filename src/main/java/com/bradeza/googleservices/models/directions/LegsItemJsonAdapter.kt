/*
 * Reads and writes LegsItem objects as JSON, mapping the snake_case keys in options to Kotlin
 * properties and passing each nested value to an adapter taken once from the supplied Moshi at
 * construction. fromJson gathers values into local nullables while scanning the object, and builds
 * the result only after endObject, so required-field checks run after the whole object is
 * consumed. toJson writes the same seven keys in a fixed order.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LegsItemJsonAdapter(moshi: Moshi) : JsonAdapter<LegsItem>() {
  /**
   * Positions in this list are the indices selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "start_location",
      "distance", "start_address", "end_location", "end_address", "steps")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  private val startLocationAdapter: JsonAdapter<StartLocation> =
      moshi.adapter(StartLocation::class.java, emptySet(), "startLocation")

  private val distanceAdapter: JsonAdapter<Distance> = moshi.adapter(Distance::class.java,
      emptySet(), "distance")

  /**
   * One string adapter serves both start_address and end_address.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startAddress")

  private val endLocationAdapter: JsonAdapter<EndLocation> = moshi.adapter(EndLocation::class.java,
      emptySet(), "endLocation")

  private val nullableListOfStepsItemAdapter: JsonAdapter<List<StepsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StepsItem::class.java), emptySet(),
      "steps")

  override fun fromJson(reader: JsonReader): LegsItem {
    var duration: Duration? = null
    var startLocation: StartLocation? = null
    var distance: Distance? = null
    var startAddress: String? = null
    var endLocation: EndLocation? = null
    var endAddress: String? = null
    var steps: List<StepsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the first six keys throws at once, while an absent key
        // is only caught after the loop; if a key repeats, the later value overwrites the earlier
        // one.
        0 -> duration = durationAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'duration' was null at ${reader.path}")
        1 -> startLocation = startLocationAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'startLocation' was null at ${reader.path}")
        2 -> distance = distanceAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'distance' was null at ${reader.path}")
        3 -> startAddress = stringAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'startAddress' was null at ${reader.path}")
        4 -> endLocation = endLocationAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'endLocation' was null at ${reader.path}")
        5 -> endAddress = stringAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'endAddress' was null at ${reader.path}")
        // Unlike the other keys, a null here is stored without error, leaving steps null.
        6 -> steps = nullableListOfStepsItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // duration, startLocation, distance and endLocation are required and are checked left to
    // right, so an object holding only duration fails with a message about startLocation.
    return LegsItem(
        duration = duration ?: throw JsonDataException(
            "Required property 'duration' missing at ${reader.path}"),
        startLocation = startLocation ?: throw JsonDataException(
            "Required property 'startLocation' missing at ${reader.path}"),
        distance = distance ?: throw JsonDataException(
            "Required property 'distance' missing at ${reader.path}"),
        endLocation = endLocation ?: throw JsonDataException(
            "Required property 'endLocation' missing at ${reader.path}"),
        steps = steps
    ).let {
      // Applying the addresses through copy lets absent keys keep LegsItem's own defaults; for
      // example, JSON with start_address but no end_address replaces only startAddress.
      it.copy(
          startAddress = startAddress ?: it.startAddress,
          endAddress = endAddress ?: it.endAddress
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LegsItem?) {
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
    writer.name("start_address")
    stringAdapter.toJson(writer, value.startAddress)
    writer.name("end_location")
    endLocationAdapter.toJson(writer, value.endLocation)
    writer.name("end_address")
    stringAdapter.toJson(writer, value.endAddress)
    writer.name("steps")
    // steps is passed as is, so a null list goes to the list adapter instead of the key being left
    // out.
    nullableListOfStepsItemAdapter.toJson(writer, value.steps)
    writer.endObject()
  }

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("LegsItem").append(')') }
}

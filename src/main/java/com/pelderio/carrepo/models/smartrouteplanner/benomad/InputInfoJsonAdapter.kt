/*
 * Reads and writes InputInfo with Moshi, handing each of its two objects to the adapter Moshi
 * provides for Stop and Start. Keys may come in any order, unknown ones are skipped, and the
 * result is built only once the object has closed.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for the [InputInfo] moshi class, in the style of the generated adapters: both the stop
 * and the start are required.
 */
class InputInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InputInfo>() {

    /**
     * Index 0 is stop and 1 is start, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("stop", "start")

    private val stopAdapter = moshi.adapter<Stop>(Stop::class.java, emptySet(), "stop")

    private val startAdapter = moshi.adapter<Start>(Start::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): InputInfo? {
        var stop: Stop? = null
        var start: Start? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here at once. A repeated key keeps the last value.
                0 -> stop = stopAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'stop' was null at ${reader.path}")
                1 -> start = startAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'start' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen fails here. stop is checked before start, so JSON lacking both reports
        // stop.
        return InputInfo(
                stop = stop ?: throw JsonDataException("Required property 'stop' missing at ${reader.path}"),
                start = start ?: throw JsonDataException("Required property 'start' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: InputInfo?) {
        // Writing always emits stop first, then start.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stop")
        stopAdapter.toJson(writer, value.stop)
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(InputInfo)"
}

/*
 * Converts ReachableAreaRequest to and from JSON field by field. Reading walks the object once and
 * matches each key to its index in options. It keeps each value in a local variable, then builds
 * the result from the class defaults overlaid with the values that were present. Writing emits all
 * nine keys in a fixed order. Each value type gets one adapter from the supplied Moshi at
 * construction, and all fields of that type share it. The key order in options must therefore stay
 * in step with the when branches in fromJson.
 */
package com.pelderio.carrepo.models.reachablearea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReachableAreaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReachableAreaRequest>() {

    /**
     * The index order here is the contract for the when branches below: selectName returns the
     * position of the matched key, so "temperature" gives 3 and an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vin",
        "vcd",
        "initBatLvl",
        "temperature",
        "extraPayLoad",
        "longitude",
        "latitude",
        "geo",
        "egeo"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vin"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vcd"
    )
    /**
     * initBatLvl, temperature and extraPayLoad all share this adapter, as the when branches for
     * indexes 2 to 4 show.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "initBatLvl"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "longitude"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "geo"
    )

    override fun fromJson(reader: JsonReader): ReachableAreaRequest {
        // Each local stays null until its key is seen, so null afterwards means the key was absent
        // and the class default applies. vin has no default, so if it is still null after the loop
        // a JsonDataException is thrown before any object is built.
        var vin: String? = null
        var vcd: String? = null
        // vcd may legitimately be null, so a null local alone cannot tell an explicit JSON null
        // apart from a missing key. This flag records which case occurred.
        var vcdSet = false
        var initBatLvl: Int? = null
        var temperature: Int? = null
        var extraPayLoad: Int? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var geo: Boolean? = null
        var egeo: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier local value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key, so extra fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property is reported as an error here rather than
                    // falling back to the declared default.
                    vin = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'vin' was null at ${reader.path}"
                    )
                }
                1 -> {
                    vcd = nullableStringAdapter.fromJson(reader)
                    vcdSet = true
                }
                2 -> {
                    initBatLvl = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'initBatLvl' was null at ${reader.path}"
                    )
                }
                3 -> {
                    temperature = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'temperature' was null at ${reader.path}"
                    )
                }
                4 -> {
                    extraPayLoad = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'extraPayLoad' was null at ${reader.path}"
                    )
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'longitude' was null at ${reader.path}"
                    )
                }
                6 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'latitude' was null at ${reader.path}"
                    )
                }
                7 -> {
                    geo = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'geo' was null at ${reader.path}"
                    )
                }
                8 -> {
                    egeo = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'egeo' was null at ${reader.path}"
                    )
                }
            }
        }
        reader.endObject()
        // Start from the declared defaults, then apply the values read from JSON
        var result = ReachableAreaRequest(
            vin = vin ?: throw JsonDataException("Required property 'vin' missing at ${reader.path}")
        )
        // Worked case: {"vin":"A","temperature":20} gives temperature 20, initBatLvl 0, geo false
        // and egeo true. vcd keeps its declared default because vcdSet is false. Adding "vcd":null
        // to the input makes vcd end up null instead.
        result = result.copy(
            vcd = if (vcdSet) vcd else result.vcd,
            initBatLvl = initBatLvl ?: result.initBatLvl,
            temperature = temperature ?: result.temperature,
            extraPayLoad = extraPayLoad ?: result.extraPayLoad,
            longitude = longitude ?: result.longitude,
            latitude = latitude ?: result.latitude,
            geo = geo ?: result.geo,
            egeo = egeo ?: result.egeo
        )
        return result
    }

    /**
     * Every property is passed to the writer, including those equal to their defaults, in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, value: ReachableAreaRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("vcd")
        // vcd is the only nullable property, so it is the only one written through the nullable
        // adapter.
        nullableStringAdapter.toJson(writer, value.vcd)
        writer.name("initBatLvl")
        intAdapter.toJson(writer, value.initBatLvl)
        writer.name("temperature")
        intAdapter.toJson(writer, value.temperature)
        writer.name("extraPayLoad")
        intAdapter.toJson(writer, value.extraPayLoad)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("geo")
        booleanAdapter.toJson(writer, value.geo)
        writer.name("egeo")
        booleanAdapter.toJson(writer, value.egeo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReachableAreaRequest)"
}

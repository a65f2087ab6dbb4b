/*
 * Converts JourneyRequest objects to and from JSON objects by hand with Moshi, one named property
 * at a time. fromJson scans the object once, storing each recognized value in a local and skipping
 * unknown names. It then checks that ten properties were present, builds a JourneyRequest from
 * those, and copies it with the optional values that arrived. toJson writes all twenty-two
 * properties in a fixed order. The delegate adapters are looked up once at construction and reused
 * for every field of the same type, so a JSON name and its adapter are tied only by the when
 * branches and the write sequence.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes a Moshi instance only to resolve the delegate adapters below; parsing state lives in
 * locals of fromJson, so one adapter instance can serve repeated reads and writes.
 */
class JourneyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyRequest>() {
    /**
     * Name table for selectName: the position of each name is the branch number in fromJson, so
     * inserting or reordering an entry shifts every later index and routes values into the wrong
     * locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicle",
        "vin",
        "vcd",
        "initBatLvl",
        "minBatLvl",
        "minArrivalBatLvl",
        "criterias",
        "temperature",
        "departureTime",
        "extraPayLoad",
        "startLon",
        "startLat",
        "stopLon",
        "stopLat",
        "vias",
        "connectorTypes",
        "chargingPass",
        "evseStart",
        "evseMid",
        "evseEnd",
        "pl",
        "epl",
    )

    /**
     * Shared by vehicle, vin and vcd; the trailing string is only the field name handed to the
     * lookup, not a binding to that one property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vehicle"
    )

    /**
     * Int::class.java is the primitive int type, used for initBatLvl, temperature and
     * extraPayLoad; the boxed javaObjectType lookups below are the ones whose results may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "initBatLvl"
    )

    /**
     * Reads both minBatLvl and minArrivalBatLvl, whose null results are stored rather than
     * rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "minBatLvl"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "criterias"
    )

    /**
     * Boxed Long, so departureTime can be read and written as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "departureTime"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "startLon"
    )

    private val listOfViaAdapter: JsonAdapter<List<Via>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Via::class.java),
        emptySet(),
        "vias"
    )

    /**
     * List elements are boxed Integer, as a generic list cannot hold primitive ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "connectorTypes"
    )

    /**
     * Same element type as listOfIntAdapter, looked up again under the nullable declared type used
     * for chargingPass.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "chargingPass"
    )

    /**
     * One adapter serves all five flags: evseStart, evseMid, evseEnd, pl and epl.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "evseStart"
    )

    /**
     * Every local starts as null, so after the loop null means the key was absent or, for the four
     * nullable fields, an explicit JSON null; the Set flags tell those cases apart. A name
     * repeated in the input is read again and the later value wins.
     */
    override fun fromJson(reader: JsonReader): JourneyRequest {
        var vehicle: String? = null
        var vin: String? = null
        var vcd: String? = null
        var initBatLvl: Int? = null
        var minBatLvl: Int? = null
        var minArrivalBatLvl: Int? = null
        var criterias: List<String>? = null
        var temperature: Int? = null
        var departureTime: Long? = null
        var extraPayLoad: Int? = null
        var startLon: Double? = null
        var startLat: Double? = null
        var stopLon: Double? = null
        var stopLat: Double? = null
        var vias: List<Via>? = null
        var connectorTypes: List<Int>? = null
        var chargingPass: List<Int>? = null
        var evseStart: Boolean? = null
        var evseMid: Boolean? = null
        var evseEnd: Boolean? = null
        var pl: Boolean? = null
        var epl: Boolean? = null
        // Each flag records that its key appeared, even with a null value: {"minBatLvl": null}
        // leaves minBatLvl null but sets minBatLvlSet to true.
        var minBatLvlSet = false
        var minArrivalBatLvlSet = false
        var departureTimeSet = false
        var chargingPassSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, or -1 when
            // the name is not in the table.
            when (reader.selectName(options)) {
                // Non-nullable branches turn a JSON null into a JsonDataException naming the
                // property and the reader path instead of storing null.
                0 -> vehicle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vehicle' was null at ${reader.path}"
                )
                1 -> vin = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vin' was null at ${reader.path}"
                )
                2 -> vcd = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vcd' was null at ${reader.path}"
                )
                3 -> initBatLvl = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'initBatLvl' was null at ${reader.path}"
                )
                // Nullable branch: stores the value as read, null included, and marks the key as
                // seen.
                4 -> {
                    minBatLvl = nullableIntAdapter.fromJson(reader)
                    minBatLvlSet = true
                }
                5 -> {
                    minArrivalBatLvl = nullableIntAdapter.fromJson(reader)
                    minArrivalBatLvlSet = true
                }
                // criterias, vias, vehicle and the boolean flags are not required, yet an explicit
                // null for them throws here, while leaving the key out keeps the constructor
                // value.
                6 -> criterias = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'criterias' was null at ${reader.path}"
                )
                7 -> temperature = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'temperature' was null at ${reader.path}"
                )
                8 -> {
                    departureTime = nullableLongAdapter.fromJson(reader)
                    departureTimeSet = true
                }
                9 -> extraPayLoad = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'extraPayLoad' was null at ${reader.path}"
                )
                10 -> startLon = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'startLon' was null at ${reader.path}"
                )
                11 -> startLat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'startLat' was null at ${reader.path}"
                )
                12 -> stopLon = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'stopLon' was null at ${reader.path}"
                )
                13 -> stopLat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'stopLat' was null at ${reader.path}"
                )
                14 -> vias = listOfViaAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'vias' was null at ${reader.path}"
                )
                15 -> connectorTypes = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'connectorTypes' was null at ${reader.path}"
                )
                16 -> {
                    chargingPass = nullableListOfIntAdapter.fromJson(reader)
                    chargingPassSet = true
                }
                17 -> evseStart = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'evseStart' was null at ${reader.path}"
                )
                18 -> evseMid = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'evseMid' was null at ${reader.path}"
                )
                19 -> evseEnd = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'evseEnd' was null at ${reader.path}"
                )
                20 -> pl = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'pl' was null at ${reader.path}"
                )
                21 -> epl = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'epl' was null at ${reader.path}"
                )
                -1 -> {
                    // Unknown names are dropped together with their values, so extra keys in the
                    // input are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Ten properties must be present; the checks run in this order, so only the first missing
        // one is reported, e.g. an input lacking both vcd and stopLat fails on vcd.
        if (vin == null) {
            throw JsonDataException("Required property 'vin' missing at ${reader.path}")
        }
        if (vcd == null) {
            throw JsonDataException("Required property 'vcd' missing at ${reader.path}")
        }
        if (initBatLvl == null) {
            throw JsonDataException("Required property 'initBatLvl' missing at ${reader.path}")
        }
        if (temperature == null) {
            throw JsonDataException("Required property 'temperature' missing at ${reader.path}")
        }
        if (extraPayLoad == null) {
            throw JsonDataException("Required property 'extraPayLoad' missing at ${reader.path}")
        }
        if (startLon == null) {
            throw JsonDataException("Required property 'startLon' missing at ${reader.path}")
        }
        if (startLat == null) {
            throw JsonDataException("Required property 'startLat' missing at ${reader.path}")
        }
        if (stopLon == null) {
            throw JsonDataException("Required property 'stopLon' missing at ${reader.path}")
        }
        if (stopLat == null) {
            throw JsonDataException("Required property 'stopLat' missing at ${reader.path}")
        }
        if (connectorTypes == null) {
            throw JsonDataException("Required property 'connectorTypes' missing at ${reader.path}")
        }

        // Built from the required values only, so every other property holds whatever the
        // JourneyRequest constructor assigns it; the copy below then overlays what the input
        // supplied.
        val base = JourneyRequest(
            vin = vin,
            vcd = vcd,
            initBatLvl = initBatLvl,
            temperature = temperature,
            extraPayLoad = extraPayLoad,
            startLon = startLon,
            startLat = startLat,
            stopLon = stopLon,
            stopLat = stopLat,
            connectorTypes = connectorTypes
        )

        // Non-nullable fields use ?: because a null local can only mean the key was absent.
        // Nullable ones use their Set flag, so an explicit null replaces the constructor value
        // while an absent key keeps it. Example: no departureTime key gives base.departureTime;
        // "departureTime": null gives null.
        return base.copy(
            vehicle = vehicle ?: base.vehicle,
            minBatLvl = if (minBatLvlSet) minBatLvl else base.minBatLvl,
            minArrivalBatLvl = if (minArrivalBatLvlSet) minArrivalBatLvl else base.minArrivalBatLvl,
            criterias = criterias ?: base.criterias,
            departureTime = if (departureTimeSet) departureTime else base.departureTime,
            vias = vias ?: base.vias,
            chargingPass = if (chargingPassSet) chargingPass else base.chargingPass,
            evseStart = evseStart ?: base.evseStart,
            evseMid = evseMid ?: base.evseMid,
            evseEnd = evseEnd ?: base.evseEnd,
            pl = pl ?: base.pl,
            epl = epl ?: base.epl
        )
    }

    /**
     * Each name is written just before its value, in the same order as the options table, between
     * one beginObject and its matching endObject.
     */
    override fun toJson(writer: JsonWriter, value: JourneyRequest?) {
        // Throwing here means a JourneyRequest? reference must be passed through a nullSafe()
        // wrapper to serialize null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle")
        stringAdapter.toJson(writer, value.vehicle)
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("vcd")
        stringAdapter.toJson(writer, value.vcd)
        writer.name("initBatLvl")
        intAdapter.toJson(writer, value.initBatLvl)
        writer.name("minBatLvl")
        nullableIntAdapter.toJson(writer, value.minBatLvl)
        writer.name("minArrivalBatLvl")
        nullableIntAdapter.toJson(writer, value.minArrivalBatLvl)
        writer.name("criterias")
        listOfStringAdapter.toJson(writer, value.criterias)
        writer.name("temperature")
        intAdapter.toJson(writer, value.temperature)
        writer.name("departureTime")
        nullableLongAdapter.toJson(writer, value.departureTime)
        writer.name("extraPayLoad")
        intAdapter.toJson(writer, value.extraPayLoad)
        writer.name("startLon")
        doubleAdapter.toJson(writer, value.startLon)
        writer.name("startLat")
        doubleAdapter.toJson(writer, value.startLat)
        writer.name("stopLon")
        doubleAdapter.toJson(writer, value.stopLon)
        writer.name("stopLat")
        doubleAdapter.toJson(writer, value.stopLat)
        writer.name("vias")
        listOfViaAdapter.toJson(writer, value.vias)
        writer.name("connectorTypes")
        listOfIntAdapter.toJson(writer, value.connectorTypes)
        writer.name("chargingPass")
        nullableListOfIntAdapter.toJson(writer, value.chargingPass)
        writer.name("evseStart")
        booleanAdapter.toJson(writer, value.evseStart)
        writer.name("evseMid")
        booleanAdapter.toJson(writer, value.evseMid)
        writer.name("evseEnd")
        booleanAdapter.toJson(writer, value.evseEnd)
        writer.name("pl")
        booleanAdapter.toJson(writer, value.pl)
        writer.name("epl")
        booleanAdapter.toJson(writer, value.epl)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed, for example in logs or debugger views.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JourneyRequest)"
}

/*
 * Converts Schedule objects to and from JSON with Moshi. fromJson matches each key against a fixed
 * name list and reads its value with an int, boolean or Day adapter fetched once at construction.
 * It builds the Schedule only after the object closes, and toJson writes the same nine keys back.
 * 'activated' must be present and non-null, 'id' may be absent but not null, and each day may be
 * absent or null.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {

    /**
     * Key order matters: selectName returns the index into this list, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "activated",
        "monday",
        "tuesday",
        "wednesday",
        "thursday",
        "friday",
        "saturday",
        "sunday",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "activated",
    )

    /**
     * One Day adapter serves all seven weekday keys; the 'monday' name is only the label passed to
     * Moshi for this lookup.
     */
    private val nullableDayAdapter: JsonAdapter<Day?> = moshi.adapter(
        Day::class.java,
        emptySet(),
        "monday",
    )

    override fun fromJson(reader: JsonReader): Schedule {
        var id: Int? = null
        var activated: Boolean? = null
        var monday: Day? = null
        var tuesday: Day? = null
        var wednesday: Day? = null
        var thursday: Day? = null
        var friday: Day? = null
        var saturday: Day? = null
        var sunday: Day? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites its variable, so a repeated key keeps its last value; -1
            // means a name not in options, and both that name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> activated = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'activated' was null at ${reader.path}")
                2 -> monday = nullableDayAdapter.fromJson(reader)
                3 -> tuesday = nullableDayAdapter.fromJson(reader)
                4 -> wednesday = nullableDayAdapter.fromJson(reader)
                5 -> thursday = nullableDayAdapter.fromJson(reader)
                6 -> friday = nullableDayAdapter.fromJson(reader)
                7 -> saturday = nullableDayAdapter.fromJson(reader)
                8 -> sunday = nullableDayAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Day values are passed explicitly, so an absent day becomes null rather than any default
        // Schedule may declare; a missing 'activated' throws here, after the whole object has been
        // consumed.
        val schedule = Schedule(
            activated = activated ?: throw JsonDataException("Required property 'activated' missing at ${reader.path}"),
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday,
            sunday = sunday,
        )
        // An absent id keeps the constructor's default.
        return schedule.copy(id = id ?: schedule.id)
    }

    /**
     * Writes all nine keys in options order on every call; how a null day appears in the output is
     * left to the Day adapter and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: Schedule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("activated"); booleanAdapter.toJson(writer, value.activated)
        writer.name("monday"); nullableDayAdapter.toJson(writer, value.monday)
        writer.name("tuesday"); nullableDayAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday"); nullableDayAdapter.toJson(writer, value.wednesday)
        writer.name("thursday"); nullableDayAdapter.toJson(writer, value.thursday)
        writer.name("friday"); nullableDayAdapter.toJson(writer, value.friday)
        writer.name("saturday"); nullableDayAdapter.toJson(writer, value.saturday)
        writer.name("sunday"); nullableDayAdapter.toJson(writer, value.sunday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Schedule)"
}

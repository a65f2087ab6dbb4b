/*
 * Converts DynamicMaintenanceResponse to and from JSON with Moshi. The constructor obtains three
 * delegate adapters from Moshi: a string adapter, a list-of-MaintenanceWrapperResponse adapter and
 * a nullable string adapter. Both directions reuse them. fromJson matches each key against the
 * options table, keeps decoded values in locals, then copies them over a default-built instance so
 * that absent keys keep their defaults. toJson writes all eight keys through the same delegates.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class DynamicMaintenanceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DynamicMaintenanceResponse>() {

    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson match, so reordering names without renumbering those branches sends values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vin",
            "previousMaintenances",
            "calculatedAnnualMileage",
            "mileageSource",
            "upcomingMaintenances",
            "mileage",
            "declaredAnnualMileage",
            "mileageDate")

    /**
     * Used only for vin; a null result from it is turned into a JsonDataException in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "vin")

    /**
     * One list adapter serves both previousMaintenances and upcomingMaintenances, decoding their
     * nested MaintenanceWrapperResponse items.
     */
    private val listOfMaintenanceWrapperResponseAdapter: JsonAdapter<List<MaintenanceWrapperResponse>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            MaintenanceWrapperResponse::class.java),
                    emptySet(),
                    "previousMaintenances")

    /**
     * Shared by the five optional string fields; a null it returns is stored, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "calculatedAnnualMileage")

    /**
     * Expects the reader to be at the start of a JSON object. Example:
     * {"vin":"X","mileage":null,"extra":1} gives vin "X", mileage null, both lists empty and the
     * other strings null, with "extra" skipped.
     */
    override fun fromJson(reader: JsonReader): DynamicMaintenanceResponse {
        reader.beginObject()
        var vin: String? = null
        var previousMaintenances: List<MaintenanceWrapperResponse>? = null
        var calculatedAnnualMileage: String? = null
        // Each optional field has a Set flag so a key present with JSON null is told apart from a
        // missing key; non-null fields need no flag because a null local already means missing.
        var calculatedAnnualMileageSet = false
        var mileageSource: String? = null
        var mileageSourceSet = false
        var upcomingMaintenances: List<MaintenanceWrapperResponse>? = null
        var mileage: String? = null
        var mileageSet = false
        var declaredAnnualMileage: String? = null
        var declaredAnnualMileageSet = false
        var mileageDate: String? = null
        var mileageDateSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: skipName discards the name and skipValue the whole
                    // value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null for vin fails the whole parse, with the reader path in the message,
                    // instead of falling back to the empty default.
                    vin = stringAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'vin' was null at ${reader.path}")
                }
                1 -> {
                    // Both list fields reject null, so an empty list comes only from a missing key
                    // or an empty JSON array.
                    previousMaintenances = listOfMaintenanceWrapperResponseAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'previousMaintenances' was null at ${reader.path}")
                }
                2 -> {
                    // Optional fields accept null and mark themselves set; as with every branch, a
                    // repeated key overwrites the earlier value.
                    calculatedAnnualMileage = nullableStringAdapter?.fromJson(reader)
                    calculatedAnnualMileageSet = true
                }
                3 -> {
                    mileageSource = nullableStringAdapter?.fromJson(reader)
                    mileageSourceSet = true
                }
                4 -> {
                    upcomingMaintenances = listOfMaintenanceWrapperResponseAdapter?.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'upcomingMaintenances' was null at ${reader.path}")
                }
                5 -> {
                    mileage = nullableStringAdapter?.fromJson(reader)
                    mileageSet = true
                }
                6 -> {
                    declaredAnnualMileage = nullableStringAdapter?.fromJson(reader)
                    declaredAnnualMileageSet = true
                }
                7 -> {
                    mileageDate = nullableStringAdapter?.fromJson(reader)
                    mileageDateSet = true
                }
            }
        }
        reader.endObject()
        // The default instance supplies fallbacks: a missing vin becomes "", missing lists become
        // empty, and unseen optional fields stay null.
        val result = DynamicMaintenanceResponse()
        return result.copy(
                vin = vin ?: result.vin,
                previousMaintenances = previousMaintenances ?: result.previousMaintenances,
                calculatedAnnualMileage = if (calculatedAnnualMileageSet) calculatedAnnualMileage else result.calculatedAnnualMileage,
                mileageSource = if (mileageSourceSet) mileageSource else result.mileageSource,
                upcomingMaintenances = upcomingMaintenances ?: result.upcomingMaintenances,
                mileage = if (mileageSet) mileage else result.mileage,
                declaredAnnualMileage = if (declaredAnnualMileageSet) declaredAnnualMileage else result.declaredAnnualMileage,
                mileageDate = if (mileageDateSet) mileageDate else result.mileageDate)
    }

    /**
     * A null value is refused here; callers that need null output must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: DynamicMaintenanceResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in, and optional
        // fields go to the nullable adapter even when null.
        writer.beginObject()
        writer.name("vin")
        stringAdapter?.toJson(writer, value.vin)
        writer.name("previousMaintenances")
        listOfMaintenanceWrapperResponseAdapter?.toJson(writer, value.previousMaintenances)
        writer.name("calculatedAnnualMileage")
        nullableStringAdapter?.toJson(writer, value.calculatedAnnualMileage)
        writer.name("mileageSource")
        nullableStringAdapter?.toJson(writer, value.mileageSource)
        writer.name("upcomingMaintenances")
        listOfMaintenanceWrapperResponseAdapter?.toJson(writer, value.upcomingMaintenances)
        writer.name("mileage")
        nullableStringAdapter?.toJson(writer, value.mileage)
        writer.name("declaredAnnualMileage")
        nullableStringAdapter?.toJson(writer, value.declaredAnnualMileage)
        writer.name("mileageDate")
        nullableStringAdapter?.toJson(writer, value.mileageDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicMaintenanceResponse)"
    }
}

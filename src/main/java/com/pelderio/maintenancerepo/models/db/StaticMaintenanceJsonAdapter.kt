/*
 * Reads and writes StaticMaintenance objects as JSON through Moshi, mapping sixteen keys to the
 * class's properties. The constructor builds one Moshi adapter per value type, and both directions
 * reuse them. fromJson walks the object key by key, collects values into locals, then overlays
 * them on a default-constructed StaticMaintenance with copy, so the class needs a constructor
 * whose parameters all have defaults. toJson writes the same sixteen keys in one fixed order.
 * Apart from these sub-adapters and the key options, the adapter keeps no state between calls.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StaticMaintenanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaticMaintenance>() {
    /**
     * Positions in this list are the indexes selectName returns and the when branches in fromJson
     * match on, so 'vin' is 0 and 'lastUpdateCacheInMilli' is 15. Inserting or reordering a name
     * without renumbering those branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vin", "heading", "vinLabel", "mileageUnit", "yearsOfMaintenance",
        "maintenancesHeading", "serviceCopy", "maintenance", "operationsHeading",
        "operations", "notes", "fluidsHeading", "fluidRecommendations",
        "disclaimer", "fluidsDisclaimer", "lastUpdateCacheInMilli")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "vin")

    /**
     * Shared by all nine nullable String properties; a read may return null, and fromJson keeps
     * that null as a real value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "heading")

    /**
     * Built for the boxed Integer type, so a JSON null can be read into yearsOfMaintenance instead
     * of requiring a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "yearsOfMaintenance")

    private val listOfMaintenanceAdapter: JsonAdapter<List<Maintenance>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Maintenance::class.java),
            emptySet(), "maintenance")

    /**
     * Serves both operations and notes, since both are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "operations")

    private val listOfFluidRecommendationAdapter: JsonAdapter<List<FluidRecommendation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FluidRecommendation::class.java),
            emptySet(), "fluidRecommendations")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "lastUpdateCacheInMilli")

    /**
     * Expects the reader to be at the start of an object and reads up to its matching end. If a
     * key repeats, the later value overwrites the earlier one. Throws JsonDataException with the
     * reader path when vin, maintenance, operations, notes, fluidRecommendations or
     * lastUpdateCacheInMilli carries an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): StaticMaintenance {
        reader.beginObject()

        var vin: String? = null
        var heading: String? = null
        var vinLabel: String? = null
        var mileageUnit: String? = null
        var yearsOfMaintenance: Int? = null
        var maintenancesHeading: String? = null
        var serviceCopy: String? = null
        var maintenance: List<Maintenance>? = null
        var operationsHeading: String? = null
        var operations: List<String>? = null
        var notes: List<String>? = null
        var fluidsHeading: String? = null
        var fluidRecommendations: List<FluidRecommendation>? = null
        var disclaimer: String? = null
        var fluidsDisclaimer: String? = null
        var lastUpdateCacheInMilli: Long? = null
        // The Set flags tell a key present with null apart from an absent key; for nullable
        // properties the local alone cannot, because null is a valid parsed value.
        var headingSet: Boolean = false
        var vinLabelSet: Boolean = false
        var mileageUnitSet: Boolean = false
        var yearsOfMaintenanceSet: Boolean = false
        var maintenancesHeadingSet: Boolean = false
        var serviceCopySet: Boolean = false
        var operationsHeadingSet: Boolean = false
        var fluidsHeadingSet: Boolean = false
        var disclaimerSet: Boolean = false
        var fluidsDisclaimerSet: Boolean = false

        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and that branch skips both name and
            // value, so extra fields in the payload do not break parsing.
            when (reader.selectName(options)) {
                // A missing 'vin' is not an error; only an explicit null throws, and absence falls
                // back to the default below.
                0 -> { vin = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'vin' was null at " + reader.path) }
                1 -> { heading = nullableStringAdapter.fromJson(reader); headingSet = true }
                2 -> { vinLabel = nullableStringAdapter.fromJson(reader); vinLabelSet = true }
                3 -> { mileageUnit = nullableStringAdapter.fromJson(reader); mileageUnitSet = true }
                4 -> { yearsOfMaintenance = nullableIntAdapter.fromJson(reader); yearsOfMaintenanceSet = true }
                5 -> { maintenancesHeading = nullableStringAdapter.fromJson(reader); maintenancesHeadingSet = true }
                6 -> { serviceCopy = nullableStringAdapter.fromJson(reader); serviceCopySet = true }
                7 -> { maintenance = listOfMaintenanceAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'maintenance' was null at " + reader.path) }
                8 -> { operationsHeading = nullableStringAdapter.fromJson(reader); operationsHeadingSet = true }
                9 -> { operations = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'operations' was null at " + reader.path) }
                10 -> { notes = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'notes' was null at " + reader.path) }
                11 -> { fluidsHeading = nullableStringAdapter.fromJson(reader); fluidsHeadingSet = true }
                12 -> { fluidRecommendations = listOfFluidRecommendationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'fluidRecommendations' was null at " + reader.path) }
                13 -> { disclaimer = nullableStringAdapter.fromJson(reader); disclaimerSet = true }
                14 -> { fluidsDisclaimer = nullableStringAdapter.fromJson(reader); fluidsDisclaimerSet = true }
                15 -> lastUpdateCacheInMilli = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lastUpdateCacheInMilli' was null at " + reader.path)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader ends up just past this object, which a caller
        // reading an enclosing array or object relies on.
        reader.endObject()

        // Fields absent from the JSON keep the constructor defaults
        val default = StaticMaintenance()
        // Non-null properties use elvis, since a parsed value for them is never null, while
        // nullable ones check their flag. For example, {"vin":"X","heading":null} yields vin X and
        // heading null even if the default heading is non-null, and every other property keeps its
        // default.
        return default.copy(
            vin = vin ?: default.vin,
            heading = if (headingSet) heading else default.heading,
            vinLabel = if (vinLabelSet) vinLabel else default.vinLabel,
            mileageUnit = if (mileageUnitSet) mileageUnit else default.mileageUnit,
            yearsOfMaintenance = if (yearsOfMaintenanceSet) yearsOfMaintenance else default.yearsOfMaintenance,
            maintenancesHeading = if (maintenancesHeadingSet) maintenancesHeading else default.maintenancesHeading,
            serviceCopy = if (serviceCopySet) serviceCopy else default.serviceCopy,
            maintenance = maintenance ?: default.maintenance,
            operationsHeading = if (operationsHeadingSet) operationsHeading else default.operationsHeading,
            operations = operations ?: default.operations,
            notes = notes ?: default.notes,
            fluidsHeading = if (fluidsHeadingSet) fluidsHeading else default.fluidsHeading,
            fluidRecommendations = fluidRecommendations ?: default.fluidRecommendations,
            disclaimer = if (disclaimerSet) disclaimer else default.disclaimer,
            fluidsDisclaimer = if (fluidsDisclaimerSet) fluidsDisclaimer else default.fluidsDisclaimer,
            lastUpdateCacheInMilli = lastUpdateCacheInMilli ?: default.lastUpdateCacheInMilli
        )
    }

    /**
     * Rejects a null value with NullPointerException instead of writing JSON null; wrapping the
     * adapter with nullSafe() handles null before this method is reached. Nullable properties pass
     * null to their adapters, so whether such a key is written as null or dropped depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, maintenance: StaticMaintenance?) {
        if (maintenance == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin"); stringAdapter.toJson(writer, maintenance.vin)
        writer.name("heading"); nullableStringAdapter.toJson(writer, maintenance.heading)
        writer.name("vinLabel"); nullableStringAdapter.toJson(writer, maintenance.vinLabel)
        writer.name("mileageUnit"); nullableStringAdapter.toJson(writer, maintenance.mileageUnit)
        writer.name("yearsOfMaintenance"); nullableIntAdapter.toJson(writer, maintenance.yearsOfMaintenance)
        writer.name("maintenancesHeading"); nullableStringAdapter.toJson(writer, maintenance.maintenancesHeading)
        writer.name("serviceCopy"); nullableStringAdapter.toJson(writer, maintenance.serviceCopy)
        writer.name("maintenance"); listOfMaintenanceAdapter.toJson(writer, maintenance.maintenance)
        writer.name("operationsHeading"); nullableStringAdapter.toJson(writer, maintenance.operationsHeading)
        writer.name("operations"); listOfStringAdapter.toJson(writer, maintenance.operations)
        writer.name("notes"); listOfStringAdapter.toJson(writer, maintenance.notes)
        writer.name("fluidsHeading"); nullableStringAdapter.toJson(writer, maintenance.fluidsHeading)
        writer.name("fluidRecommendations"); listOfFluidRecommendationAdapter.toJson(writer, maintenance.fluidRecommendations)
        writer.name("disclaimer"); nullableStringAdapter.toJson(writer, maintenance.disclaimer)
        writer.name("fluidsDisclaimer"); nullableStringAdapter.toJson(writer, maintenance.fluidsDisclaimer)
        writer.name("lastUpdateCacheInMilli"); longAdapter.toJson(writer, maintenance.lastUpdateCacheInMilli)
        writer.endObject()
    }

    /**
     * Identifies the adapter when it is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StaticMaintenance)"
}

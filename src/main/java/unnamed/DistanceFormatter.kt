package unnamed

import java.util.Locale

class DistanceFormatter(private val buildConfigVariable: UnitSystem) {

    /**
     * @param digits number of digits to display after comma
     */
    fun convertToMileAndFormatIfNeeded(distanceInKm: Int?, prefix: String = "", digits: Int = 0): String {
        return convertToMileAndFormatIfNeeded(distanceInKm?.toDouble(), prefix, digits)
    }

    /**
     * @param digits number of digits to display after comma
     */
    fun convertToMileAndFormatIfNeeded(distanceInKm: Double?, prefix: String = "", digits: Int = 0): String {
        return addPrefixAndDistanceUnit(convertToMileIfNeeded(distanceInKm, digits), prefix)
    }

    /**
     * @param digits number of digits to display after comma
     */
    fun format(distance: Double, prefix: String = "", digits: Int = 0): String {
        return addPrefixAndDistanceUnit(formatNumber(distance, digits), prefix)
    }

    /**
     * @param digits number of digits to display after comma
     */
    fun format(distance: Int, prefix: String = "", digits: Int = 0): String {
        return format(distance.toDouble(), prefix, digits)
    }

    fun addPrefixAndDistanceUnit(distance: String, prefix: String = ""): String {
        return if (shouldConvert()) {
            "$prefix$distance mi"
        } else {
            "$prefix$distance km"
        }
    }

    fun addOnlyPrefixAndDistanceUnit(prefix: String = ""): String {
        return if (shouldConvert()) {
            "$prefix mi"
        } else {
            "$prefix km"
        }
    }

    /**
     * @param digits number of digits to display after comma
     */
    private fun convertToMileIfNeeded(distanceInKm: Double?, digits: Int = 0): String {
        // A null distance yields an empty number, so callers still get the prefix and unit, e.g. "
        // km".
        return distanceInKm?.let {
            // Kilometres to miles; 100 km gives about 62.14 before formatting.
            val mile = it * 0.6213709712028503
            val finalMile = if (shouldConvert()) mile else it
            formatNumber(finalMile, digits)
        } ?: ""
    }

    /**
     * @param digits number of digits to display after comma
     */
    private fun formatNumber(distance: Double, digits: Int): String {
        // Grouping commas become spaces and the decimal point becomes a comma, e.g. 12345.6 with
        // digits 1 gives "12 345,6". The order matters: swapping the replaces would turn every
        // separator into a space.
        return String.format(Locale.US, "%,.${digits}f", distance).replace(',', ' ').replace('.', ',')
    }

    /**
     * Miles are used only when the unit system is not metric.
     */
    private fun shouldConvert(): Boolean {
        return !buildConfigVariable.useMetricSystem()
    }
}

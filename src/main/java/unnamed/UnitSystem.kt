package unnamed

class UnitSystem {
    // Metric units are always used
    fun useMetricSystem(): Boolean {
        return true
    }
}

/*
 * Turns a route-planning response into three display strings: distance with total travel time,
 * total charging time, and the clock time of arrival. Missing response parts count as zero, so a
 * null response still gives zero-length values and an arrival time of now.
 */
package unnamed

import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import java.util.Calendar
import java.util.concurrent.TimeUnit

class JourneyFormatter(private val mileageFormatter: DistanceFormatter) {
    /**
     * The method parse the response and retrurn the info we need for this step.
     */
    fun parseJourney(benomadResponse: BenomadResponse?): Triple<String, String, String> {
        val totalCharginTimeInSeconds = benomadResponse?.journey?.chargingTime ?: 0
        val calculatedTimeInSeconds = benomadResponse?.journey?.duration ?: 0

        // Charging time is added to driving time, e.g. 1800 s of charging plus 5400 s of driving
        // gives 7200 s.
        val totalDuration = totalCharginTimeInSeconds + calculatedTimeInSeconds
        val totalDurationInString = DateUtils2.formatDuration(TimeUnit.SECONDS.toMillis(totalDuration.toLong()))

        // Distance is divided by 1000 before formatting, and the travel time follows after a
        // slash.
        val distance = mileageFormatter.convertToMileAndFormatIfNeeded(((benomadResponse?.journey?.distance
                ?: 0) / 1000)) + " / " + totalDurationInString

        val totalChargingTimeInString = DateUtils2.formatDuration(
                TimeUnit.SECONDS.toMillis(totalCharginTimeInSeconds.toLong()))

        // Arrival is the device's current time plus the total duration, shown as hours and minutes
        // with a literal h between them.
        val endTime = Calendar.getInstance()
        endTime.add(Calendar.SECOND, totalDuration)

        val formatedDate = DateUtils2.formatDate(endTime.time,"HH'h'mm")

        return Triple(distance, totalChargingTimeInString, formatedDate)

    }
}

/*
 * Exposes a route-planning response's step points as map items, and builds an ordered list of
 * charging points from the requested start, through each step point, to the requested stop. That
 * list also drives a Google Maps directions URL, whose origin, destination and waypoints come from
 * its first, last and middle entries. The start and stop entries are built from the response's
 * input info and journey. The stop's distance is whatever remains after the step-point distances
 * are subtracted from the journey total.
 */
package unnamed

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.InputInfo
import com.pelderio.carrepo.models.smartrouteplanner.benomad.Journey
import com.pelderio.carrepo.models.smartrouteplanner.benomad.StepPointsItem
import io.reactivex.Single

open class StepPointParser(application: Application) : BaseMappableViewModel<BenomadResponse, StepPointsItem, BenomadResponse>(application) {
    /**
     * The given response is emitted at once; the key is not used.
     */
    override fun makeCall(entryParam: BenomadResponse, key: LatLng?): Single<BenomadResponse> {
        return Single.just(entryParam)
    }

    override fun parseResponse(response: BenomadResponse?): List<MappableItem<StepPointsItem>>? {
        // Null when the route or its step points are missing; each item keeps the whole step point
        // as its key so its details stay available.
        val list: MutableList<MappableItem<StepPointsItem>>? = response?.route?.stepPoints?.let {
            val mapItemList = ArrayList<MappableItem<StepPointsItem>>(it.size)
            it.forEach { stepPoint->
                val markerOptions = MarkerOptions()
                val latlng = LatLng(stepPoint.latitude, stepPoint.longitude)
                markerOptions.position(latlng)
                mapItemList.add(MappableItem(stepPoint, markerOptions, null, false))
            }
            mapItemList
        }

        return list
    }

    open fun createGoogleMapItineraryUrl(benomadResponse: BenomadResponse?, googleKey: String): String {
        // ex : https://www.google.com/maps/dir/?api=1
        // &origin=36.654915892741814,-4.4051528906251365&destination=$stopLatiude,$stopLongitude
        // &waypoints=36.671508321449108,-4.4316290244652115|36.684485863433206,-4.4655417859409717|36.689951892432385,-4.4891631281128905
        // &travelmode=driving&key=APIKEY
        // https://www.google.com/maps/dir/?api=1&origin=Paris+France&destination=Cherbourg+France&travelmode=driving&waypoints=Orleans+France%7CBourges+France%7CLimoges+France&key=APIKEY
        val googleMapItenraryUrl = StringBuilder()
        googleMapItenraryUrl.append("https://www.google.com/maps/dir/?api=1")

        // No parameters are passed, so the start battery level falls back through orDefault.
        val allChargePointList =  getAllStepPoint(benomadResponse, null)

        allChargePointList?.let {
            // getAllStepPoint always holds a start and a stop entry, so at least two points are
            // present and indexing the first and last is in range.
            val amountPointWithoutStartEnd = it.size - 2

            googleMapItenraryUrl.append("&origin=")
            googleMapItenraryUrl.append(it[0].latitude)
            googleMapItenraryUrl.append(",")
            googleMapItenraryUrl.append(it[0].longitude)

            googleMapItenraryUrl.append("&destination=")
            googleMapItenraryUrl.append(it[it.size - 1].latitude)
            googleMapItenraryUrl.append(",")
            googleMapItenraryUrl.append(it[it.size - 1].longitude)

            // E.g. 3 step points give a list of 5 entries, so entries 1 to 3 become waypoints
            // separated by "|", with none after the last.
            if (it.size - 2 > 0) {
                // Only when there are intermediate points
                googleMapItenraryUrl.append("&waypoints=")
            }
            if (amountPointWithoutStartEnd > 0) {
                for (i in 1..amountPointWithoutStartEnd) {
                    googleMapItenraryUrl.append(it[i].latitude)
                    googleMapItenraryUrl.append(",")
                    googleMapItenraryUrl.append(it[i].longitude)
                    if (i < amountPointWithoutStartEnd) {
                        googleMapItenraryUrl.append("|")
                    }
                }
            }
        }
        // Travel mode and key are appended even when no points were added.
        googleMapItenraryUrl.append("&travelmode=").append("driving")
        googleMapItenraryUrl.append("&key=").append(googleKey)

        return googleMapItenraryUrl.toString()
    }

    /**
     * Builds the list as start entry, then every step point in response order, then stop entry, so
     * it always has at least two entries, even for a null response.
     */
    open fun getAllStepPoint(response: BenomadResponse?, parameters: SrpParameters?): MutableList<ChargingPoint>? {
        val startSP = createStepPoint(response?.inputInfo, response?.journey, "START", parameters?.battery.orDefault(), 0)
        // The stop entry gets a departure battery level of 0.0 and the distance left over after
        // the last step point.
        val endSP = createStepPoint(response?.inputInfo, response?.journey, "STOP", 0.0, getLastStepDistance(response))
        val allStepPoint = mutableListOf<ChargingPoint>()
        allStepPoint.add(0, startSP)
        response?.route?.stepPoints?.forEachIndexed { index, stepPointsItem ->
            allStepPoint.add(index + 1, convert(stepPointsItem))
        }
        allStepPoint.add(endSP)
        return allStepPoint
    }

    open fun getLastStepDistance(benomadResponse: BenomadResponse?): Int {
        val totalDistance = benomadResponse?.journey?.distance.orDefault()
        // Sums the distances of all step points, e.g. 120000 and 100000 give 220000; with a total
        // of 300000 the result is 80000.
        val stepTotalDistance = benomadResponse?.route?.stepPoints?.fold(0) { sum, stepPointsItem ->
            sum + stepPointsItem.distance
        }
        // A missing step list counts through orDefault instead of failing.
        return totalDistance - stepTotalDistance.orDefault()
    }

    open fun convert(stepPointsItem: StepPointsItem): ChargingPoint {
        // Copies the step point field by field; the slot that createStepPoint fills with the input
        // address is left empty here.
        return ChargingPoint(
                stepPointsItem.id,
                stepPointsItem.distance,
                stepPointsItem.streetNumber,
                stepPointsItem.street, stepPointsItem.city, stepPointsItem.postalCode,
                stepPointsItem.country, "", stepPointsItem.accessibility,
                stepPointsItem.chargingTime, stepPointsItem.latitude, stepPointsItem.longitude,
                stepPointsItem.chargingStations,
                stepPointsItem.openingHours, stepPointsItem.openX, stepPointsItem.departureBatteryLevel,
                stepPointsItem.phoneNumber, stepPointsItem.arrivalBatteryLevel, stepPointsItem.nameOfPool,
                stepPointsItem.availabilityStatus, stepPointsItem.brand)
    }

    /**
     * Only the exact string "START" selects the start coordinates and address; any other value,
     * such as "STOP", selects the stop ones.
     */
    open fun createStepPoint(info:InputInfo?, journey:Journey?, stepPosition:String, departureBatteryLevel:Double, distance:Int) : ChargingPoint {
        val address = if(stepPosition.equals("START")) info?.start?.address.orDefault() else info?.stop?.address.orDefault()
        val latitude = if (stepPosition.equals("START")) info?.start?.lat.orDefault() else info?.stop?.lat.orDefault()
        val longitude = if(stepPosition.equals("START")) info?.start?.lon.orDefault() else info?.stop?.lon.orDefault()
        // Both start and stop entries take the journey's battery level as their arrival level.
        val arrivalBatteryLvl = journey?.batteryLevel.orDefault()

        // Identity, street, charging and contact fields are left empty or zero because input info
        // gives only an address and coordinates.
        return ChargingPoint("", distance, "", "", "", "",
                "", address.orEmpty(), "", 0,
                latitude, longitude,
                null, null, false,
                departureBatteryLevel, "", arrivalBatteryLvl, "", "", "")
    }

}

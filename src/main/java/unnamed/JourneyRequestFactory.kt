/*
 * Builds a journey request for the route planner from a car, start and end coordinates, trip
 * settings and outside temperature. Each value is read or derived locally and then passed to the
 * JourneyRequest constructor by name.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.smartrouteplanner.benomad.JourneyRequest

class JourneyRequestFactory {

    fun create(car: Car, origin: LatLng,
               destination: LatLng, parameters: SrpParameters, temperature: Double): JourneyRequest {
        val vin = car.vin
        // Only the first 8 characters of a longer VIN are sent, and a VIN of 8 or fewer characters
        // is sent whole.
        val shortVin = if (vin.length > 8) vin.substring(0, 8) else vin
        val vcd = car.vehicleDetails?.vcd.orEmpty()

        // The battery level and the temperature are truncated to whole numbers, e.g. 87.9 becomes 87.
        val batteryLvl = parameters.battery.toInt()
        val temperatureLvl = temperature.toInt()

        // Payload weight is a flat estimate per person and per bag, e.g. 2 people and 3 bags give
        // 2*80 + 3*20 = 220.
        val weight = ((parameters.nbPerson * PERSON_AVG_WEIGHT) + (parameters.nbLuggage * LUGGAGE_AVG_WEIGHT))
        val longitudeDepart = origin.longitude
        val latitudeDepart = origin.latitude

        val longitudeArrivee = destination.longitude
        val latitudeArrivee = destination.latitude

        // When neither option is set, the criteria list is sent empty.
        val avoidRestrictions = ArrayList<String>()
        if (parameters.avoidHighway) {
            avoidRestrictions.add(AVOID_MOTORWAYS)
        }
        if (parameters.avoidToll) {
            avoidRestrictions.add(AVOID_TOLLS)
        }

        // Connector ids from all selected plugs are merged into one list that keeps first-seen
        // order and drops duplicates, e.g. plugs with ids [2, 3] and [3, 5] give [2, 3, 5].
        val strPlugs = ArrayList<Int>()
        parameters.plugs.forEach { plug ->
            plug.idBenomad.forEach { idBenomad ->
                val strPlug = idBenomad.toInt()
                if (!strPlugs.contains(strPlug)) {
                    strPlugs.add(strPlug)
                }
            }
        }

        val journeyReq = JourneyRequest(
                vin = shortVin,
                vcd = vcd,
                initBatLvl = batteryLvl,
                temperature = temperatureLvl,
                extraPayLoad = weight,
                startLon = longitudeDepart,
                startLat = latitudeDepart,
                stopLon = longitudeArrivee,
                stopLat = latitudeArrivee,
                criterias = avoidRestrictions,
                connectorTypes = strPlugs)
        return journeyReq
    }

    /**
     * The two weights are the per-person and per-bag amounts summed into the payload.
     */
    companion object {
        const val PERSON_AVG_WEIGHT = 80
        const val LUGGAGE_AVG_WEIGHT = 20

        const val AVOID_MOTORWAYS = "AVOID_MOTORWAYS"
        const val AVOID_TOLLS = "AVOID_TOLLS"
    }
}

package renault.glue.kamareon.network.remoteservices

import renault.glue.kamareon.models.chargingspot.ChargingSpot
import unnamed.GET
import unnamed.Query
import unnamed.Single

/**
 * Results come back as a Single, so each call emits the whole charging spot list once or fails.
 */
interface RxKamereonBffEndpointInterface {
    @GET("/bff-web/v1/poi")
    fun getChargingSpots(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("radius") radius: Float,
            @Query("type") type: Int
    ): Single<List<ChargingSpot>>
}

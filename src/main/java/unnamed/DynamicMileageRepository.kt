/*
 * The two modes chain the stored copy and the server fetch in opposite orders, and fetch is the
 * only place that writes the stored copy.
 */
package unnamed

import com.pelderio.carrepo.CarsDatabase
import io.reactivex.Single
import renault.glue.kamareon.models.mileage.DynamicMileage

/**
 * The mileage a connected car reports (the vehicle server's cockpit), kept in the cars database by
 * VIN so the last one known is shown when the car can't be reached.
 */
class DynamicMileageRepository(
    private val kamereon2Api: Kamereon2Api,
    private val dynamicMileageDao: DynamicMileageDao,
    private val carsDatabase: CarsDatabase
) {

    /**
     * With [connectToServer] the car is asked and its answer replaces the stored one (the stored
     * one is returned if the car can't answer); without it the stored mileage is returned, and
     * the car is asked only when none is stored.
     */
    fun getDynamicMileage(vin: String, connectToServer: Boolean): Single<DynamicMileage> =
        if (connectToServer) {
            // When nothing is stored either, the server's error is reported, not the lookup's.
            fetch(vin).onErrorResumeNext { error: Throwable ->
                dynamicMileageDao.getByVin(vin).onErrorResumeNext(Single.error(error))
            }
        } else {
            // Any read error, a missing row included, falls through to the server.
            dynamicMileageDao.getByVin(vin).onErrorResumeNext { _: Throwable -> fetch(vin) }
        }

    private fun fetch(vin: String): Single<DynamicMileage> =
        kamereon2Api.getDynamicMileageInfo(vin).map { mileage ->
            mileage.vin = vin
            // Delete and insert run in one transaction, so readers never see the vin with no row.
            carsDatabase.runInTransaction(Runnable {
                dynamicMileageDao.deleteByVin(vin)
                dynamicMileageDao.insert(mileage)
            })
            mileage
        }
}

/*
 * Sends a mileage update to the API. On success it writes the mileage values returned by the
 * server into the local car table, with the current time as a string. On failure it logs, and the
 * error still reaches the subscriber.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car
import io.reactivex.Single
import io.reactivex.functions.Consumer

class MileageRepository2(
        private val mileageApiService: MileageRepository,
        private var carDao: CarDao
) {

    /**
     * True only when linkType is exactly "OWNER". A null linkType gives false.
     */
    fun getRole(car: Car) = "OWNER" == car.linkType

    fun patchMileage(vin: String, mileage: Long, isAnnualMileage: Boolean): Single<Car> {
        return mileageApiService
                .patchMileage(vin, mileageToPatchPayLoad(mileage, isAnnualMileage))
                .doOnSuccess(Consumer<Car> {
                    "patchMileage() Updating mileage for car $it in DB..."
                    // Stores the returned car's values, not the mileage argument.
                    carDao.updateCarMileage(vin, it.mileage, it.annualMileage, System.currentTimeMillis().toString())
                })
                .doOnError(MileageErrorHandler(vin))
    }

    /**
     * The payload always holds one entry. For example, (12000, true) gives [annualMileage=12000],
     * and (12000, false) gives [mileage=12000].
     */
    fun mileageToPatchPayLoad(newMileage: Long, isAnnualMileage: Boolean) = mutableListOf<KeyValue<Any>>().apply {
        if (isAnnualMileage) add(KeyValue<Any>("annualMileage", newMileage)) else add(KeyValue<Any>("mileage", newMileage))
    }

    companion object
}

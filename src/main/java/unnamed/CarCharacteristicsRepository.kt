package unnamed

import com.pelderio.carrepo.models.characteristics.Characteristics
import io.reactivex.Single

/**
 * A car's characteristics (vehicles/{vin}/details on the cars back end), kept in the cars database
 * so they can still be shown when the back end cannot be reached.
 */
class CarCharacteristicsRepository(
    private val carsRepository: CarsRepository,
    private val carDao: CarDao,
    private val charDao: CharacteristicsDao
) {

    /**
     * Fetches the characteristics and stores them; on failure the stored copy for this vin is
     * returned, and the original error when there is none.
     */
    fun getCharacteristics(vin: String, specifications: Boolean): Single<Characteristics> =
        carsRepository.getCharacteristics(vin, specifications)
            .doOnSuccess { charDao.insertCharacteristics(it) }
            .onErrorResumeNext { error: Throwable ->
                charDao.getCharacteristicsByVin(vin).switchIfEmpty(Single.error(error))
            }
}

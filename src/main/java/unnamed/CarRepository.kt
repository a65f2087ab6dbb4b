/*
 * Back-end calls go through CarsRepository, and their results are written to CarDao inside the map
 * step, so the database already holds them when subscribers receive the list. The add and update
 * calls reload the full garage afterwards. Database reads come back as Flowable, Observable,
 * Single or Maybe, according to how the caller wants an empty result or later changes delivered.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.carrepo.models.ots.Ots
import retrofit2.Response
import javax.inject.Inject

/**
 * The user's cars: the garage on the cars back end (through [CarsRepository]) and its copy in the
 * local database. Every read of the whole garage from the back end replaces the stored cars.
 */
class CarRepository @Inject constructor(
    private val carDao: CarDao,
    private val carsRepository: CarsRepository
) {

    /** The garage from the back end, stored in place of the cars held before. */
    fun getCarsFromApi(): Observable<List<Car>> =
        carsRepository.loadGarage().map { storeCars(it) }

    /** The garage filtered on one vin by the back end, stored in place of the car held with this vin. */
    fun getCarFromApiByVin(vin: String): Observable<List<Car>> =
        carsRepository.loadGarageByVin(vin).map { cars ->
            carDao.deleteCarByVIN(vin)
            // Only rows with this vin are replaced; other stored cars are left as they are, unlike
            // storeCars.
            carDao.insertAll(cars)
            cars
        }

    /**
     * flatMap reloads the whole garage after each emission of addCar, so the stored list is the
     * back end's view including the new car.
     */
    fun addCarFromApi(request: AddCarRequest): Observable<List<Car>> =
        carsRepository.addCar(request).flatMap { getCarsFromApi() }

    fun addCarFromApi(request: AddCarRequestFromPlate): Observable<List<Car>> =
        carsRepository.addCar(request).flatMap { getCarsFromApi() }

    /** Sends the car settings' changes, then reloads the garage. */
    fun updateCarFromApi(carBoundView: CarSettingsViewModel): Observable<List<Car>> =
        carsRepository.patchGarage(carBoundView.summaryItems).flatMap { getCarsFromApi() }

    /** Deletes the car on the back end and from the database; emits the vin deleted. */
    fun deleteCarFromApi(vin: String, cancellationReason: CarSegment): Observable<String> =
        carsRepository.deleteCar(vin, cancellationReason).map {
            // The local row goes only after the back end call emits, so a failed delete leaves the
            // stored car in place.
            carDao.deleteCarByVIN(vin)
            vin
        }

    /**
     * Nothing is written locally.
     */
    fun disconnectCarFromApi(car: Car): Observable<Response<Void>> =
        carsRepository.disconnectCar(car.vin)

    /** Reads the car's connected state from the back end and stores it with the car. */
    fun getCarConnectivity(car: Car): Single<Car> =
        carsRepository.getConnectivity(car.vin).map { response ->
            car.connected = response.connected
            // A null status stays null; otherwise ServiceStatusEnum.fromString maps the text.
            car.serviceStatus = response.serviceStatus?.let { ServiceStatusEnum.fromString(it) }
            car.privacyModeStatus = response.privacyModeStatus
            car.privacyModeLastUpdate = response.privacyModeLastUpdate
            car.isPboActivated = response.pbo
            // An empty connectivity list keeps the car's previous value.
            response.connectivity.firstOrNull()?.let { car.connectivity = it }
            // The passed car is mutated too, so the caller's instance reflects the new state as
            // well as the stored row.
            carDao.updateCar(car)
            car
        }

    fun validatePairingZe(vin: String, code: String): Single<Response<Void>> =
        carsRepository.validatePairingZe(vin, code)

    fun sendOtpCode(vin: String): Completable = carsRepository.sendOtp(vin)

    fun validOtpCode(vin: String, code: String): Completable = carsRepository.validateOtp(vin, code)

    fun getCarsFromDbFlowable(): Flowable<MutableList<Car>> = carDao.getCars()

    /**
     * An empty Maybe becomes an Observable that completes without emitting.
     */
    fun getCarsFromDb(): Observable<MutableList<Car>> = carDao.getCarsMaybe().toObservable()

    fun getCarFromDb(vin: String): Observable<Car> = carDao.getCarByVin(vin).toObservable()

    /** Fails with Room's EmptyResultSetException when no car has this vin. */
    fun getCarFromDbSingle(vin: String): Single<Car> = carDao.getCarByVinSingle(vin)

    /** The first stored car; fails with NoSuchElementException when the garage is empty. */
    fun getAnyCarFromDB(): Single<Car> = Single.fromCallable { carDao.getCarsSimple().first() }

    /** The stored car whose vin is the current one, or nothing. */
    fun getMaybeCurrentCar(prefs: PreferencesManager): Maybe<Car> =
        prefs.currentCarVin?.let { carDao.findCarByVin(it) } ?: Maybe.empty()

    /** The recall campaigns (OTS) of the current car; none when no car is current. */
    fun getAlertOts(): Single<List<Ots>> =
        carsRepository.prefs.currentCarVin?.let { carsRepository.getAlertOts(it).first(emptyList()) }
            ?: Single.just(emptyList())

    /** Emits the number of rows updated. */
    fun updateCarInDb(car: Car): Observable<Int> = Observable.fromCallable { carDao.updateCar(car) }

    /**
     * Delete then insert makes the stored garage equal the given list: stored A and B with a
     * response of B and C leaves B and C.
     */
    private fun storeCars(cars: List<Car>): List<Car> {
        carDao.deleteAllCars()
        carDao.insertAll(cars)
        return cars
    }
}

/*
 * Loads dealers around a map area, adds distances from an origin and marks the current car's
 * preferred dealer, then stores or deletes that favorite. makeCall runs findDealers, which zips
 * the dealer search (with distances from loadDistance) with dealerIdObservable, and parseResponse
 * turns that pair into map items. Favorite writes go through favoriteCRDecorator and report into
 * LiveData. Their subscriptions sit in compositeDisposableFavorites, which onCleared clears, and
 * the lateinit repositories and prefs must be set before any call.
 */
package unnamed

import okhttp3.ResponseBody
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import com.pelderio.carrepo.models.dealers.schemas.SearchDealersResponse
import com.pelderio.shared.facades.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

open class DealersViewModel(application: Application) : BaseMappableViewModel<Pair<SearchDealersResponse, DataItemSchema?>, DataItemSchema, LatLngBounds>(application) {

    lateinit var mapRepository: MapRepository

    lateinit var dealersRepository: DealersRepository

    lateinit var carRepository: CarRepository

    lateinit var favoritesRepository: FavoriteDealersRepository2

    lateinit var prefs: PreferencesManager

    lateinit var genericErrorConverter: ResourceErrorConverter<Pair<ResponseBody, String>>

    protected val compositeDisposableFavorites = CompositeDisposable()

    override var mappableItems: MutableLiveData<Resource<List<MappableItem<DataItemSchema>>>> = MutableLiveData()

    val favoriteDealerId: MutableLiveData<Resource<String?>> by lazy { MutableLiveData<Resource<String?>>() }
    val favoritePostResult: MutableLiveData<Resource<Pair<ResponseBody, String>>> by lazy { MutableLiveData<Resource<Pair<ResponseBody, String>>>() }
    val favoriteDeleteResult: MutableLiveData<Resource<Pair<ResponseBody, String>>> by lazy { MutableLiveData<Resource<Pair<ResponseBody, String>>>() }

    /**
     * defer runs retrievePreferredDealerID again on each subscription, so each search and each
     * calculateFavoriteDealerId reads the current car anew instead of reusing an earlier id.
     */
    val dealerIdObservable: Single<String> by lazy {
        Single.defer { retrievePreferredDealerID() }
    }

    override fun makeCall(entryParam: LatLngBounds, lng: LatLng?): Single<Pair<SearchDealersResponse, DataItemSchema?>> =
        findDealers(entryParam, lng)

    /**
     * Returns null when input or its dealer list is null. A dealer without geolocalization gets a
     * MarkerOptions with no position, and favorite is true only for the dealer whose id equals the
     * matched favorite's id.
     */
    override fun parseResponse(input: Pair<SearchDealersResponse, DataItemSchema?>?): List<MappableItem<DataItemSchema>>? =
        input?.first?.data?.map { item ->
            MarkerOptions().apply {
                item.geolocalization?.toGmsLatLng()?.let { geoPoint ->
                    position(geoPoint)
                }
            }.let { markerOptions ->
                MappableItem(item, markerOptions, null, favorite = item.dealerId == input.second?.dealerId)
            }
        }

    /**
     * Both Singles must succeed to give a result. The favorite is looked up in the returned list,
     * so a sentinel id from retrievePreferredDealerID, or an id not in this area, gives a null
     * second.
     */
    fun findDealers(entryParam: LatLngBounds, lng: LatLng?) = Single.zip(
        dealersRepository.getDealers(entryParam.center, MapUtils.getRadius(entryParam, 50000f) / 1000f).flatMap {
            loadDistance(it, lng)
        },
        dealerIdObservable,
        BiFunction { response: SearchDealersResponse, favoriteDealerId: String ->
            Pair(response, response.data?.find { dealer ->  dealer.dealerId == favoriteDealerId})
        }
    )

    private fun loadDistance(response: SearchDealersResponse, lng: LatLng?): Single<SearchDealersResponse> {
        // Destinations are "lat,lon" pairs joined by "|": two dealers give lat1,lon1|lat2,lon2. A
        // null coordinate is written as the text null.
        val dealersDestinationParams = response.data?.joinToString(separator = "|") { dealer ->
            "${dealer.geolocalization?.lat},${dealer.geolocalization?.lon}"
        }
        return if (dealersDestinationParams != null && lng != null) {
            mapRepository.getDistanceMatrix(
                lng,
                dealersDestinationParams
            ).map {
                // Elements of the first row are matched to dealers by index. zip stops at the
                // shorter list, so extra dealers keep their old distance, and a missing distance
                // value becomes 0.0. The dealers are changed in place, which is why the original
                // response is returned.
                val elements = it.rows?.getOrNull(0)?.elements ?: emptyList()
                response.data?.zip(elements) { location, element ->
                    location.apply {
                        distance = element.distance?.value?.toDouble() ?: 0.0
                    }
                }

                response
            }
        } else {
            Single.just(response)
        }
    }

    /**
     * Emits the current car's preferred dealer id, or NO_FAVORITE_DEALER_FOUND if it has none, or
     * NO_CURRENT_CAR if no car is found.
     */
    private fun retrievePreferredDealerID() =
        carRepository.getMaybeCurrentCar(prefs)
            .map { car -> car.preferredDealer?.dealerId ?: "NO_FAVORITE_DEALER_FOUND" }
            .switchIfEmpty(Single.just("NO_CURRENT_CAR"))

    fun internalDeleteFavorite(dealer: DataItemSchema): Single<Pair<ResponseBody, String>> {
        return favoriteCRDecorator(dealer.dealerId, favoritesRepository::deleteFavorite)
    }

    fun internalStoreFavorite(dealer: DataItemSchema): Single<Pair<ResponseBody, String>> {
        return favoriteCRDecorator(dealer.dealerId) { vin, brand ->
            this.favoritesRepository.storeFavorite(dealer, vin, brand)
        }
    }

    private fun favoriteCRDecorator(dealerId: String, action: (String, String?) -> Single<ResponseBody>)
        : Single<Pair<ResponseBody, String>> {
        val currentVIN = this.prefs.currentCarVin
        // Without a VIN neither action can run, so the Single fails before any repository call.
        return if (currentVIN.isNullOrBlank()) {
            AppLogger.d("Attempting to assign a favorite Dealer to an empty vin!!!")
            Single.error(RuntimeException("No VIN selected"))
        } else {
            // Loads the stored car to get its brand, runs the action with VIN and brand, and pairs
            // the response with dealerId. It then fetches the car from the API and emits that same
            // pair once the API emits. If that source completes empty, firstOrError fails the
            // whole Single.
            carRepository.getCarFromDbSingle(currentVIN)
                .flatMap { car ->
                    action.invoke(currentVIN, car.brand)
                }.map { Pair(it, dealerId)
                }.flatMap { response ->
                    carRepository.getCarFromApiByVin(
                        currentVIN)
                        .map{ response }
                        .firstOrError()
                }
        }
    }

    fun storeFavorite(dealer: DataItemSchema) {
        // The observer writes the success or the converted error into favoritePostResult, and the
        // kept disposable is cleared in onCleared.
        compositeDisposableFavorites.add(
            internalStoreFavorite(dealer)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(LiveDataSingleResultObserver(favoritePostResult, genericErrorConverter))
        )
    }

    fun deleteFavorite(dealer: DataItemSchema) {
        compositeDisposableFavorites.add(
            internalDeleteFavorite(dealer)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(LiveDataSingleResultObserver(favoriteDeleteResult, genericErrorConverter))
        )
    }

    fun calculateFavoriteDealerId() {
        compositeDisposableFavorites.add(
            dealerIdObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PostResourceSingleObserver(favoriteDealerId))
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposableFavorites.clear()
    }
}

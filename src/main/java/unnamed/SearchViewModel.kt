/*
 * Drives a place search screen: each trimmed query feeds a LiveData that reloads recent searches
 * from the DAO and a processor that runs debounced place autocomplete. The two result streams are
 * zipped and merged into searchUiModelsRes. Choosing a result stores it in the DAO as a recent
 * search, and a recent one can be deleted.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import unnamed.SearchItem.PlaceDetailsItem
import unnamed.SearchItem.RecentSearchItem
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class SearchViewModel(
        private val searchDao: SearchDao,
        private val prefs: PreferencesManager
) : ViewModel() {

    companion object {}

    /** Has to be set before place searches run. */
    lateinit var mapsApiService: MapsRepository

    /**
     * Stays null until locationChanged is called and is read when each place search starts.
     */
    private var lastLocation: LatLng? = null

    /**
     * Read once when the view model is built, so later preference changes are not seen.
     */
    private val accountId = prefs.wiredAccountId

    private val query = MutableLiveData<CharSequence>()

    private val queryProcessor: PublishProcessor<CharSequence> = PublishProcessor.create()

    val hasConstraint: LiveData<Boolean> = Transformations.map(query, IsQueryEmptyMapper)

    /**
     * switchMap drops the previous DAO stream on each new query, so only results for the latest
     * query come through.
     */
    private val recentSearchResults: LiveData<Resource<List<SearchItem>>> =
            Transformations.switchMap(query) { query: CharSequence? ->
                LiveDataReactiveStreams.fromPublisher(getRecentSearchUiModelsFlowable(query))
            }

    /**
     * Typing p, pa and par within 200 ms searches only par, distinctUntilChanged skips a repeated
     * query, and concatMapEager emits each search's results in query order.
     */
    private val placeSearchResults: LiveData<Resource<List<SearchItem>>> =
            LiveDataReactiveStreams.fromPublisher(
                    queryProcessor.debounce(200, TimeUnit.MILLISECONDS)
                            .distinctUntilChanged()
                            .observeOn(AndroidSchedulers.mainThread())
                            .concatMapEager { getPlaceSearchUiModelsFlowable(it) }
            )

    /** Pushes the trimmed [query] to the recent and place searches. */
    fun onInputStateChanged(query: CharSequence) {
        // Both sources get the same trimmed text, but recent searches update at once and place
        // searches only after the debounce.
        this.query.setValue(query.trim())
        queryProcessor.onNext(query.trim())
    }

    /** Resets the query to an empty one. */
    fun clearConstraint() = onInputStateChanged("")

    /** Stores the location used for the place autocomplete. */
    public fun locationChanged(location: LatLng) {
        this.lastLocation = location
    }

    /** Recent and place search results merged into one resource. */
    val searchUiModelsRes: LiveData<Resource<List<SearchItem>>>
        get() = Transformations
                .map(zipLiveData(recentSearchResults, placeSearchResults), ResourcePairMerger)

    private fun getRecentSearchUiModelsFlowable(constraint: CharSequence?): Flowable<Resource<List<SearchItem>>> {
        // An empty constraint asks the DAO for previous searches, and any other for matches of the
        // text; errors become an error resource with an empty list, so the merge still gets data.
        val flow = (if (constraint.isNullOrEmpty()) {
            searchDao.getPreviousRecentSearchList(accountId, 4)
        } else {
            searchDao.findSearchList(accountId, constraint.toString(), 2)
        })
                .compose(RxSchedulers.applySchedulersFlowable())
                .map(SearchEntityListMapper)
                .onErrorReturn(SearchListErrorMapper)
        return flow
    }

    private fun getPlaceSearchUiModelsFlowable(constraint: CharSequence?): Flowable<Resource<List<SearchItem>>> {
        // An empty query emits one empty success without touching mapsApiService; otherwise a
        // loading state comes first, then the mapped results.
        return if (constraint.isNullOrEmpty()) {
            Flowable.just(Resource.success(emptyList()))
        } else {
            (mapsApiService.autocompleteWithPlaceDetail(constraint.toString(), lastLocation)
                    .map(PlacePredictionMapper(constraint))
                    .onErrorReturn(PlaceSearchErrorMapper)
                    .toFlowable())
                    .startWith(Resource.loading())
                    .compose(RxSchedulers.applySchedulersFlowable())
        }
    }

    /**
     * A place item becomes a new entity stamped with the current time, with missing coordinates
     * stored as 0.0, and emits loading, then success or error. The DAO work runs only on
     * subscription, and other item types throw at call time.
     */
    fun getUiModelAction(searchUiModel: SearchItem): Observable<Resource<SearchEntity>> {

        return when (searchUiModel) {

            is PlaceDetailsItem -> (Callable {
                val entity = SearchEntity(
                        searchUiModel.id,
                        accountId,
                        System.currentTimeMillis(),
                        searchUiModel.primaryText.toString(),
                        searchUiModel.secondaryText.toString(),
                        searchUiModel.latitude ?: 0.0,
                        searchUiModel.longitude ?: 0.0,
                        searchUiModel.googlePlaceId
                )

                searchDao.insertSearch(entity)

                Resource.success(entity)
            } as Callable<Resource<SearchEntity>>).let {
                Observable.fromCallable(it)

            }.onErrorReturn(SearchEntityErrorMapper).startWith(Resource.loading())

            is RecentSearchItem -> (Callable {
                // apply changes the timestamp on the item's own entity; this path emits no
                // loading, and errors reach the subscriber unchanged.
                val entity = searchUiModel.entity.apply {
                    lastUpdateTimeInMilli = System.currentTimeMillis()
                }

                searchDao.updateSearch(entity)

                Resource.success(entity)
            } as Callable<Resource<SearchEntity>>).let { Observable.fromCallable(it) }

            else ->
                throw IllegalArgumentException("This SearchUiModel is not implemented.")
        }
    }

    /**
     * Nothing is deleted until the Completable is subscribed.
     */
    fun deleteRecentModel(recent: RecentSearchItem): Completable {
        return Completable.fromAction { searchDao.delete(recent.entity) }
    }
}

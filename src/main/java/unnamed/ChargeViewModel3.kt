/*
 * Loads charge summaries and charge details from chargeRepository and publishes each as a Resource
 * on LiveData. Each request posts a loading Resource when subscribed, runs through
 * applySchedulersSingle, then posts either the result or a converted error. Each subscription goes
 * into disposables, which are cleared in onCleared. Detail loads carry the requested start and end
 * in every state, so observers know which range a result belongs to.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import unnamed.RxSchedulers.applySchedulersSingle

open class ChargeViewModel3 : ViewModel() {

    /**
     * Not injected, unlike the fields below: it must be assigned before either load is called, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var chargeRepository: ChargeDataRepository

    @Inject
    lateinit var chargeSummaryErrorConverter: ResourceErrorConverter<List<ChargeSummaryEntity>>

    @Inject
    lateinit var chargeDetailErrorConverter: ResourceErrorConverter<ChargeDetailResult>

    @Inject
    lateinit var wording: Map<String, @JvmSuppressWildcards String>

    @Inject
    lateinit var prefs: PreferencesManager

    val chargeSummaryResult: MutableLiveData<Resource<List<ChargeSummaryEntity>>> =
        LiveEvent<Resource<List<ChargeSummaryEntity>>>()

    val chargeDetailResult: MutableLiveData<Resource<ChargeDetailResult>> by lazy {
        MutableLiveData<Resource<ChargeDetailResult>>()
    }

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads so no result is posted after the view model is gone.
        disposables.clear()
    }

    fun getChargeSummary(vin: String, start: String, end: String) {

        // A blank VIN fails at once without touching the repository; value is set directly, so
        // this call must run on the main thread.
        if (vin.isBlank()) {
            chargeSummaryResult.value = Resource.error(
                    "Invalid parameters",
                    GenericErrorResponse("WIRED", "VIN is empty"))
            return
        }

        disposables.add(
                chargeRepository.getChargeSummaryHistory(
                        vin,
                        start,
                        end
                )
                        .doOnSubscribe {
                            // Observers get a loading state before the repository result arrives.
                            chargeSummaryResult.postValue(Resource.loading())
                        }
                        .compose(applySchedulersSingle())
                        .subscribe(
                                { t: Resource<List<ChargeSummaryEntity>> ->
                                    chargeSummaryResult.postValue(t)
                                },
                                { t: Throwable ->
                                    chargeSummaryResult.postValue(chargeSummaryErrorConverter.convertError(t))
                                })
        )

    }

    fun getChargeDetail(vin: String, chargeSummary: ChargeSummaryEntity, start: String, end: String) {

        disposables.add(
                chargeRepository.getChargeDetailHistory(
                        vin,
                        chargeSummary,
                        start,
                        end

                )
                        .map { resource ->
                            val list = resource.data?.map {
                                // An item that ChargeHistoryItem.from cannot build becomes an
                                // empty ChargeHistoryItem, so the list keeps one entry per
                                // repository item; missing data gives an empty list.
                                ChargeHistoryItem.from(it, wording) ?: ChargeHistoryItem()
                            } ?: emptyList()

                            list
                        }
                        .map { list ->

                            val result = ChargeDetailResult(start = start, end = end, items = list)
                            result

                        }
                        .doOnSubscribe {
                            // The loading state already holds the requested range, with items left
                            // null.
                            chargeDetailResult.postValue(Resource.loading(ChargeDetailResult(start = start, end = end)))
                        }
                        .compose(applySchedulersSingle())
                        .subscribeWith(
                                LiveDataSingleResultObserver(
                                        chargeDetailResult,
                                        chargeDetailErrorConverter
                                ) {
                                    // Builds a ChargeDetailResult holding only the requested
                                    // range, handed to the observer together with the error
                                    // converter.
                                    ChargeDetailResult(
                                            start = start,
                                            end = end
                                    )
                                }
                        )
        )
    }
}

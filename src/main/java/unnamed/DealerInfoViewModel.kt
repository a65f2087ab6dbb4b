/*
 * Loads dealer info for display: the use case's result is mapped to a UI model, run on the
 * schedulers RxSchedulers supplies, and posted as a Resource that observers read through
 * dealerInfo.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

open class DealerInfoViewModel(
    private val retrieveDealersUseCase: FetchDealerInfoUseCase,
    private val dealerUiModelMapper: DealerMapper2
) : ViewModel() {

    private val mutableDealerInfo = MutableLiveData<Resource<DealerUiModel>>()
    /**
     * Observers get this read-only view of the same LiveData, so only this class posts values.
     */
    open val dealerInfo = mutableDealerInfo as LiveData<Resource<DealerUiModel>>

    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new subscription, so repeated calls can each post a result.
     */
    open fun fetchDealerInfo() {
        retrieveDealersUseCase.fetchDealerInfo()
            .map { dealerUiModelMapper.fromDomain(it) }
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(PostResourceSingleObserver(mutableDealerInfo)).addTo(disposables)
    }

    override fun onCleared() {
        // Disposes any request still running, so it cannot post after the view model is gone.
        disposables.clear()
        super.onCleared()
    }
}

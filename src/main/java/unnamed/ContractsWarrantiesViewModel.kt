/*
 * Fetches a vehicle's contracts from the maintenance repository, maps each one into a
 * ContractBoundView and publishes the loading, success or error state as a Resource through
 * LiveData. Subscriptions are collected and cleared when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.maintenancerepo.models.db.Contract
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import javax.inject.Inject
import unnamed.RxSchedulers.applySchedulers

open class ContractsWarrantiesViewModel : ViewModel() {
    private val contractsWarrantiesResult = MutableLiveData<Resource<List<ContractBoundView>>>()
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var dynamicMaintenanceRepository: MaintenanceRepository
    @Inject
    lateinit var genericErrorConverter: ResourceErrorConverter2<List<ContractBoundView>>

    val contractsWarrantiesLivedata: LiveData<Resource<List<ContractBoundView>>>
        get() = contractsWarrantiesResult

    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Posts loading on subscribe; ResourceObserver then posts the mapped list, or an error
     * converted by genericErrorConverter. Each call adds a new subscription and leaves earlier
     * ones running.
     */
    fun retrieveContractsWarranties(vin: String, brand: String?) {
        disposables.add(dynamicMaintenanceRepository.getContracts(vin, brand)
                .compose(applySchedulers())
                .map(ContractsMapper())
                .doOnSubscribe { contractsWarrantiesResult.postValue(Resource.loading()) }
                .subscribeWith(ResourceObserver(contractsWarrantiesResult, genericErrorConverter)))
    }

    /**
     * Converts each Contract with ContractBoundView.fromContract, keeping list order and size.
     */
    class ContractsMapper : Function<List<Contract>, List<ContractBoundView>> {
        override fun apply(it: List<Contract>): List<ContractBoundView> {
            return it.map { ContractBoundView.fromContract(it) }
        }
    }
}

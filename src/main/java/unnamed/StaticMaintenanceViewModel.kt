/*
 * Loads the StaticMaintenance for one VIN as a LiveData of Resource. setVin pushes the VIN into a
 * MutableLiveData. The lazily built switchMap calls getStaticMaintenance for each new value and
 * follows only the latest result. Repository Singles are subscribed with their observers kept in a
 * CompositeDisposable, which onCleared clears. genericErrorConverter must be assigned before a
 * non-empty VIN is loaded.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import com.pelderio.shared.facades.Resource

import io.reactivex.disposables.CompositeDisposable

class StaticMaintenanceViewModel(private val repository: StaticMaintenanceRepository) : ViewModel() {

    lateinit var genericErrorConverter: ResourceErrorConverter2<StaticMaintenance>

    private val disposables = CompositeDisposable()

    // vehicle vin
    private val vin = MutableLiveData<String>()

    private val staticMaintenanceSource = lazy {
        Transformations.switchMap(vin) { vin ->
            getStaticMaintenance(vin)
        }
    }

    fun setVin(vin: String?) {
        // Setting the same VIN again emits nothing, so no second request is started.
        if (vin != this.vin.value) {
            this.vin.value = vin
        }
    }

    private fun getStaticMaintenance(vin: String?): LiveData<Resource<StaticMaintenance>> {
        val result = MutableLiveData<Resource<StaticMaintenance>>()

        // A null or empty VIN gets an error resource at once, and the repository is never called.
        if (vin.isNullOrEmpty()) {
            result.value = Resource.error(
                    errorMessage = "Invalid parameters",
                    errorResponse = GenericErrorResponse("WIRED", "VIN is empty")
            )
            return result
        }

        val single = repository.getStaticMaintenance(vin)
        disposables.add(single.compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(LiveDataSingleResultObserver(result, genericErrorConverter)))
        return result
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    // switchMap prevents getStaticMaintenance from being called before the vin is initialized
    val staticMaintenance: LiveData<Resource<StaticMaintenance>>
        get() = staticMaintenanceSource.value
}

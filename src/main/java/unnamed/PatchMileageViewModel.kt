/*
 * Sends a new mileage value for a VIN through MileageRepository2 and publishes the outcome as a
 * Resource in patchMileageResult. The request's subscription is kept in disposables, which
 * onCleared clears when the view model is discarded.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource

import io.reactivex.disposables.CompositeDisposable
import unnamed.RxSchedulers.applySchedulersSingle

import javax.inject.Inject

open class PatchMileageViewModel(private val mileageRepository: MileageRepository2) : ViewModel() {

    /**
     * Because this is field-injected, it must be set before patchMileage runs, since the result
     * observer is built with it.
     */
    @Inject
    open lateinit var genericErrorConverter: ResourceErrorConverter2<Car>

    private val disposables = CompositeDisposable()

    open val patchMileageResult = MutableLiveData<Resource<Car>>()

    open fun patchMileage(newMileage: Long, isAnnualMileage: Boolean, vin: String?) {
        vin?.also {
            if (it.isNotEmpty()) {
                disposables.add(mileageRepository
                        .patchMileage(it, newMileage, isAnnualMileage)
                        .compose(applySchedulersSingle())
                        .subscribeWith(LiveDataSingleResultObserver(patchMileageResult, genericErrorConverter)))
            } else {
                // Null and empty VINs get the same error value without any repository call.
                patchMileageResult.value = Resource2.error("Invalid parameters", GenericErrorResponse("WIRED", "VIN is empty"))
            }
        } ?: run {
            patchMileageResult.value = Resource2.error("Invalid parameters", GenericErrorResponse("WIRED", "VIN is empty"))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes an in-flight patch, so it can no longer write to the LiveData.
        disposables.clear()
    }
}

package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable

open class EngineStartViewModel(
        private val preferencesManager: PreferencesManager,
        private val timeAdapter: RunningTimeFormatter,
        private val airConditionerStatusAdapter: AirConditionerStatusMapper,
        private val engineStatusAdapter: EngineStatusMapper,
        private val engineStartWrapper: EngineStartManager
) : ViewModel() {

    //store the memory reserved by the subscriptions (RX)
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Saving the running time in  data.
    private val engineRunningTimeData: MutableLiveData<Resource<String>> = MutableLiveData()

    // Saving the engine status
    private val engineStatusData: MutableLiveData<Resource<EngineCompositeStatus>> = MutableLiveData()

    // Saving the air conditioner status
    private val airConditionerStatusData: MutableLiveData<Resource<AirConditionerCompositeStatus>> = MutableLiveData()

    // Saving if we need to show the LegalRequirements on->change car Information
    private val legalRequirementsNotNeededData = MutableLiveData<Boolean>()

    // Saving if need to show if we need to show the AirConSystem on->change car Information
    private val airConSystemNotNeededData = MutableLiveData<Resource<Boolean>>()

    // Load the LegalRequirements not needed status to local variable
    init {
        // Each stream is subscribed once, at construction, and lives until onCleared; error
        // handlers are empty, so a failed stream posts nothing and the LiveData keeps its last
        // value.
        disposables.add(engineStartWrapper.isNotNeedShowInformationLegalRequirements
                .subscribe ({
                    // postValue is used because emissions may arrive off the main thread; several
                    // posts before the main thread runs deliver only the last.
                    legalRequirementsNotNeededData.postValue(it)
                }, {}))

        // Load the AirConSystem not needed status to local variable
        disposables.add(engineStartWrapper.isNotNeedShowInformationAirConSystem
                .subscribe ({
                    // Unlike the legal flag, this flag is wrapped in Resource.success so observers
                    // see it in the same Resource shape as the other states.
                    airConSystemNotNeededData.postValue(Resource.success(it))
                }, {}))

        disposables.add(engineStartWrapper.airConditionerStatus.map { airConditionerStatusAdapter.get(it) }
                .subscribe ({
                    airConditionerStatusData.postValue(it)
                }, {}))

        // The running time is formatted with a 600_000 ms argument, which equals 10 minutes.
        disposables.add(engineStartWrapper.engineRunningTime.map { timeAdapter.convertNumberToString(it, 600_000L) }
                .subscribe ({
                    engineRunningTimeData.postValue(it)
                }, {}))

        disposables.add(engineStartWrapper.engineStatus.map { engineStatusAdapter.get(it) }
                .subscribe ({
                    engineStatusData.postValue(it)
                }, {}))
    }

    open fun getEngineRunningTime(): LiveData<Resource<String>> = engineRunningTimeData
    open fun getEngineStatus(): LiveData<Resource<EngineCompositeStatus>> = engineStatusData
    open fun getAirConditionerStatus(): LiveData<Resource<AirConditionerCompositeStatus>> = airConditionerStatusData
    open fun isNotNeedShowInformationLegalRequirements(): LiveData<Boolean> = legalRequirementsNotNeededData
    open fun isNotNeedShowInformationAirConSystem(): LiveData<Resource<Boolean>> = airConSystemNotNeededData

    /**
     * Saves the engine start state for the current VIN, if one is known.
     */
    open fun save() {
        // With no stored VIN, nothing is saved and no error is raised.
        preferencesManager.getCurrentCarVin()?.let {
            engineStartWrapper.save(it)
        }
    }

    /**
     * Loads the engine start state for the current VIN, if one is known.
     */
    open fun load() {
        // With no stored VIN, nothing is loaded, so the LiveData values stay as they are.
        preferencesManager.getCurrentCarVin()?.let {
            engineStartWrapper.load(it)
        }
    }

    open fun startEngine() {
        engineStartWrapper.startEngine()
    }

    open fun stopEngine() {
        engineStartWrapper.stopEngine()
    }

    /**
     * The flag is handed to the manager; the matching LiveData changes only if the manager's
     * stream emits again.
     */
    open fun setIsNotNeedShowInformationLegalRequirements(isShow: Boolean) {
        engineStartWrapper.setIsNotNeedShowInformationLegalRequirements(isShow)
    }

    open fun setIsNotNeedShowInformationAirConSystem(isShow: Boolean) {
        engineStartWrapper.setIsNotNeedShowInformationAirConSystem(isShow)
    }

    // prevent potential memory leak
    override fun onCleared() {
        // Never forget to call the super first
        super.onCleared()
        // Clearing disposes every subscription made in init, so the manager no longer holds
        // references back to this ViewModel.
        disposables.clear()
    }
}

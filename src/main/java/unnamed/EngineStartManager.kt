/*
 * Keeps the engine-start screen state in BehaviorSubjects and drives a countdown for a remote
 * engine run. startEngine turns the engine and air conditioning on and restarts the timer, whose
 * tick callback pushes the remaining time; its finish callback, like stopEngine, resets the time
 * to 600000 ms and both flags to false. save writes every subject's current value plus a timestamp
 * to the repository per VIN, and load reads them back, resuming the countdown only if the saved
 * remaining time has not yet elapsed.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class EngineStartManager
constructor(val timer: CountdownTimerController,
            val engineStartRepository: EngineStartRepository) {

    // airConditionerStatus and the two information flags start with no value until set, so save
    // falls back to false for them.
    val engineRunningTime: BehaviorSubject<Long> = BehaviorSubject.create()
    val engineStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val airConditionerStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val isNotNeedShowInformationLegalRequirements: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val isNotNeedShowInformationAirConSystem: BehaviorSubject<Boolean> = BehaviorSubject.create()


    init {
        //10 minutes by default
        engineRunningTime.onNext(600000L)
        engineStatus.onNext(false)
        // The timer's reported value replaces the remaining time on each tick, so subscribers see
        // the countdown.
        timer.onTickCallBack = { timer -> engineRunningTime.onNext(timer) }
        timer.onFinishCallBack = { stopTimerCalculateState() }
    }

    private fun stopTimerCalculateState() {
        engineRunningTime.onNext(600000L)
        engineStatus.onNext(false)
        airConditionerStatus.onNext(false)
    }

    private fun setAirConditionerStatus(airConditionerStatus: Boolean) {
        this.airConditionerStatus.onNext(airConditionerStatus)
    }

    fun startEngine(manualTime: Long? = null) {
        engineStatus.onNext(true)
        airConditionerStatus.onNext(true)

        // ticks every second
        timer.restartTimer(manualTime ?: 600000L, 1000L)
    }

    fun stopEngine() {
        timer.stopTimer()
        stopTimerCalculateState()
    }

    fun setIsNotNeedShowInformationLegalRequirements(isNotShow: Boolean) {
        isNotNeedShowInformationLegalRequirements.onNext(isNotShow)
    }

    fun setIsNotNeedShowInformationAirConSystem(isNotShow: Boolean) {
        isNotNeedShowInformationAirConSystem.onNext(isNotShow)
    }

    fun load(vin: String) {
        if (engineStartRepository.retrieveIsCacheExist(vin)) {
            setAirConditionerStatus(engineStartRepository.retrieveAirConditionStatus(vin))
            setIsNotNeedShowInformationAirConSystem(engineStartRepository.retrieveIsNotNeedShowInformationAirConSystem(vin))
            setIsNotNeedShowInformationLegalRequirements(engineStartRepository.retrieveIsNotNeedShowInformationLegalRequirements(vin))
            if (engineStartRepository.retrieveEngineStatus(vin)) {
                val engineSaveTime = engineStartRepository.retrieveEngineRunningTime(vin)
                // Milliseconds since save; e.g. saved 600000 with 200000 elapsed resumes at
                // 400000, while 700000 elapsed stops the engine.
                val currentTime = System.currentTimeMillis() - engineStartRepository.retrieveSaveTime(vin)
                if (engineSaveTime > currentTime) {
                    startEngine(engineSaveTime - currentTime)
                } else {
                    stopEngine()
                }
            } else {
                stopEngine()
            }
        } else {
            // No cache for this VIN: reset engine state and show both information notices.
            stopEngine()
            setIsNotNeedShowInformationLegalRequirements(false)
            setIsNotNeedShowInformationAirConSystem(false)
        }
    }

    fun save(vin: String) {
        engineStartRepository.updateEngineStatus(vin, engineStatus.value ?: false)
        engineStartRepository.updateAirConditionerStatus(vin, airConditionerStatus.value ?: false)
        engineStartRepository.updateEngineRunningTime(vin, engineRunningTime.value ?: 600000L)
        engineStartRepository.updateIsNotNeedShowInformationAirConSystem(vin, isNotNeedShowInformationAirConSystem.value
                ?: false)
        engineStartRepository.updateIsNotNeedShowInformationLegalRequirements(vin, isNotNeedShowInformationLegalRequirements.value
                ?: false)
        // The save time lets load subtract the elapsed time from the stored remaining time.
        engineStartRepository.updateSaveTime(vin, System.currentTimeMillis())
        engineStartRepository.updateIsCacheExist(vin, true)
    }

    companion object
}

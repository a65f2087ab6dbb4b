/*
 * Exposes the engine-start settings of EngineStartPreferencesDao, forwarding every call unchanged
 * with the same vehicle identifier and value. It adds no caching, checks or conversion, so its
 * results and stored effects match the DAO exactly.
 */
package unnamed

class EngineStartRepository(val engineStartDao: EngineStartPreferencesDao)  {

    /**
     * Return types are inferred from the DAO methods, so a signature change there passes through
     * here without edits.
     */
    fun retrieveIsCacheExist(vin: String) = engineStartDao.retrieveIsCacheExist(vin)

    fun updateIsCacheExist(vin: String, isCacheExist: Boolean) = engineStartDao.updateIsCacheExist(vin, isCacheExist)

    fun retrieveEngineRunningTime(vin: String) = engineStartDao.retrieveEngineRunningTime(vin)

    fun updateEngineRunningTime(vin: String, engineRunningTime: Long) = engineStartDao.updateEngineRunningTime(vin, engineRunningTime)

    fun retrieveEngineStatus(vin: String) = engineStartDao.retrieveEngineStatus(vin)

    fun updateEngineStatus(vin: String, engineStatus: Boolean) = engineStartDao.updateEngineStatus(vin, engineStatus)

    fun retrieveAirConditionStatus(vin: String) = engineStartDao.retrieveAirConditionStatus(vin)

    /**
     * Pairs with retrieveAirConditionStatus, since the DAO stores both under the same key.
     */
    fun updateAirConditionerStatus(vin: String, airConditionStatus: Boolean) = engineStartDao.updateAirConditionerStatus(vin, airConditionStatus)

    fun retrieveIsNotNeedShowInformationLegalRequirements(vin: String) = engineStartDao.retrieveIsNotNeedShowInformationLegalRequirements(vin)

    fun updateIsNotNeedShowInformationLegalRequirements(vin: String, isNotShow: Boolean) = engineStartDao.updateIsNotNeedShowInformationLegalRequirements(vin, isNotShow)

    fun retrieveIsNotNeedShowInformationAirConSystem(vin: String) = engineStartDao.retrieveIsNotNeedShowInformationAirConSystem(vin)

    fun updateIsNotNeedShowInformationAirConSystem(vin: String, isNotShow: Boolean) = engineStartDao.updateIsNotNeedShowInformationAirConSystem(vin, isNotShow)

    fun retrieveSaveTime(vin: String) = engineStartDao.retrieveSaveTime(vin)

    fun updateSaveTime(vin: String, saveTime: Long) = engineStartDao.updateSaveTime(vin, saveTime)
}

/*
 * Stores per-vehicle engine-start settings in PreferencesManager, building each key from the
 * vehicle identifier followed by a fixed suffix from the companion object. Each setting has a
 * retrieve and update pair that use the same key. The class keeps no state of its own, so every
 * call goes straight to PreferencesManager.
 */
package unnamed

class EngineStartPreferencesDao(val preferencesManager: PreferencesManager) {

    /**
     * There is no separator, so a vin of ABC gives the key ABCIS_CACHE_EXIST_KEY, and each setting
     * of each vehicle gets its own entry.
     */
    fun retrieveIsCacheExist(vin: String): Boolean =
        preferencesManager.getBoolean(vin+IS_CACHE_EXIST_KEY)

    fun updateIsCacheExist(vin: String, isCacheExist: Boolean) =
        preferencesManager.setBoolean(vin+IS_CACHE_EXIST_KEY, isCacheExist)

    /**
     * Returned as the Long that was stored; its unit is whatever the caller wrote through
     * updateEngineRunningTime.
     */
    fun retrieveEngineRunningTime(vin: String): Long =
        preferencesManager.getLong(vin+ENGINE_RUNNING_TIME_KEY)

    fun updateEngineRunningTime(vin: String, engineRunningTime: Long) =
        preferencesManager.setLong(vin+ENGINE_RUNNING_TIME_KEY, engineRunningTime)

    fun retrieveEngineStatus(vin: String) =
        preferencesManager.getBoolean(vin+ENGINE_STATUS_KEY)

    fun updateEngineStatus(vin: String, engineStatus: Boolean) =
        preferencesManager.setBoolean(vin+ENGINE_STATUS_KEY, engineStatus)

    fun retrieveAirConditionStatus(vin: String): Boolean =
        preferencesManager.getBoolean(vin+AIR_CONDITION_STATUS_KEY)

    /**
     * Writes the same key that retrieveAirConditionStatus reads, despite the differing method
     * names.
     */
    fun updateAirConditionerStatus(vin: String, airConditionStatus: Boolean) =
        preferencesManager.setBoolean(vin+AIR_CONDITION_STATUS_KEY, airConditionStatus)

    fun retrieveIsNotNeedShowInformationLegalRequirements(vin: String) =
        preferencesManager.getBoolean(vin + IS_NOT_NEED_SHOW_INFORMATION_LEGAL_REQUIREMENTS_KEY)

    fun updateIsNotNeedShowInformationLegalRequirements(vin: String, isNotShow: Boolean) =
        preferencesManager.setBoolean(vin+IS_NOT_NEED_SHOW_INFORMATION_LEGAL_REQUIREMENTS_KEY, isNotShow)

    fun retrieveIsNotNeedShowInformationAirConSystem(vin: String) =
        preferencesManager.getBoolean(vin + IS_NOT_NEED_SHOW_INFORMATION_AIR_CON_SYSTEM_KEY)

    fun updateIsNotNeedShowInformationAirConSystem(vin: String, isNotShow: Boolean) =
        preferencesManager.setBoolean(vin+IS_NOT_NEED_SHOW_INFORMATION_AIR_CON_SYSTEM_KEY, isNotShow)

    fun retrieveSaveTime(vin: String) =
        preferencesManager.getLong(vin+ SAVE_TIME_KEY)

    fun updateSaveTime(vin: String, saveTime: Long) =
        preferencesManager.setLong(vin+SAVE_TIME_KEY, saveTime)

    /**
     * These strings form part of the stored keys, so changing a value leaves data saved under the
     * old key unreachable.
     */
    companion object {
        const val IS_CACHE_EXIST_KEY = "IS_CACHE_EXIST_KEY"
        const val ENGINE_STATUS_KEY = "ENGINE_STATUS_KEY"
        const val AIR_CONDITION_STATUS_KEY = "AIR_CONDITION_STATUS_KEY"
        const val ENGINE_RUNNING_TIME_KEY = "ENGINE_RUNNING_TIME_KEY"
        const val IS_NOT_NEED_SHOW_INFORMATION_LEGAL_REQUIREMENTS_KEY = "IS_NOT_NEED_SHOW_INFORMATION_LEGAL_REQUIREMENTS_KEY"
        const val IS_NOT_NEED_SHOW_INFORMATION_AIR_CON_SYSTEM_KEY = "IS_NOT_NEED_SHOW_INFORMATION_AIR_CON_SYSTEM_KEY"
        const val SAVE_TIME_KEY = "SAVE_TIME_KEY"
    }
}

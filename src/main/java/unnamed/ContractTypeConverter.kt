/*
 * Turns the non-primitive contract fields into strings for SQLite storage and back again.
 * Condition lists go through Gson as JSON using ConditionListTypeToken. Contract states are stored
 * as their code and read back by matching that code.
 */
package unnamed

import com.google.gson.Gson
import com.pelderio.maintenancerepo.models.db.ConditionEntity
import com.pelderio.maintenancerepo.models.db.Contract

/**
 * Convert data relative to a type which not Primitive type to a type treated in the SQlite database
 */
class ContractTypeConverter {

    //ConditionEntity
    fun fromConditionList(value: String?): List<ConditionEntity>? {
        // A null column value stays null instead of being handed to Gson.
        if (value == null) return null
        return Gson().fromJson(value, ConditionListTypeToken().type)
    }

    fun conditionListToString(conditions: List<ConditionEntity>?): String? = Gson().toJson(conditions)

    //Contract State
    fun contractStateToString(contractState: Contract.ContractState?): String? = contractState?.code

    /**
     * Matching ignores case, so "active" and "ACTIVE" both give ACTIVE; the states are tested in
     * the listed order and the first match wins. A null or unrecognised string gives null.
     */
    fun stringToContractState(state: String?): Contract.ContractState? {
        return when {
            Contract.ContractState.ACTIVE.code.equals(state, ignoreCase = true) -> Contract.ContractState.ACTIVE
            Contract.ContractState.PENDING.code.equals(state, ignoreCase = true) -> Contract.ContractState.PENDING
            Contract.ContractState.ENDED.code.equals(state, ignoreCase = true) -> Contract.ContractState.ENDED
            Contract.ContractState.CANCELLED.code.equals(state, ignoreCase = true) -> Contract.ContractState.CANCELLED
            else -> null
        }
    }

}

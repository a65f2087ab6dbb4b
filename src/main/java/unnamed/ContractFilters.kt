/*
 * Extension functions that narrow a list of contract views by contract type or by status, plus one
 * that sorts by status. Each returns a new list and leaves the receiver unchanged, so calls can be
 * chained, for example getWarranties().getNonExpired().orderByDisplayPriority().
 */
package unnamed

import com.accenture.myrenault.features.contractwarranty.boundview.ContractType
import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum

fun List<ContractBoundView>.getConnectedServices(): List<ContractBoundView> = this
    .filter { it.type == ContractType.CONNECTED }

/**
 * Maintenance contracts are counted as warranties too.
 */
fun List<ContractBoundView>.getWarranties(): List<ContractBoundView> = this
    .filter { it.type == ContractType.WARRANTY || it.type == ContractType.MAINTENANCE }

/**
 * Together with getNonExpired, this puts each item in exactly one of the two lists.
 */
fun List<ContractBoundView>.getExpired(): List<ContractBoundView> = this
    .filter { it.status.isTerminated }

fun List<ContractBoundView>.getNonExpired(): List<ContractBoundView> = this
    .filter { !it.status.isTerminated }

fun List<ContractBoundView>.getActive(): List<ContractBoundView> = this
    .filter { it.status == StatusEnum.ACTIVE }

fun List<ContractBoundView>.getSoonExpired(): List<ContractBoundView> = this
    .filter { it.status == StatusEnum.SOON_EXPIRED }

/**
 * Orders by StatusEnum declaration order; the sort is stable, so items with equal status keep
 * their input order.
 */
fun List<ContractBoundView>.orderByDisplayPriority(): List<ContractBoundView> = this
    .sortedBy { it.status }

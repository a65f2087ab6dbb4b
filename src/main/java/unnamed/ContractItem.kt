/*
 * Pairs an optional contract view with its row type.
 */
package unnamed

import com.accenture.myrenault.features.contractwarranty.ItemTypeEnum

data class ContractItem(
    val data: ContractBoundView?,
    val type: ItemTypeEnum
)

/*
 * Drives ContractFilters and ContractAdapter directly with hand-made ContractBoundView items whose
 * description is "type status". rows() turns the adapter's current list into status names, or
 * "expander" for the row whose view type maps to EXPANDER, so row order compares as plain strings.
 * The tests cover how contracts are split and ordered, how clicks on the expander show and hide
 * ended contracts, and how one view holder rebinds between rows with and without a teaser.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.contractwarranty.ItemTypeEnum
import com.accenture.myrenault.features.contractwarranty.boundview.ContractType
import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How the contracts screen splits and orders a car's contracts (ContractFilters and
 * ContractAdapter, as ContractsWarrantiesFragment and ContractViewComponent use them).
 */
@RunWith(RobolectricTestRunner::class)
class ContractAdapterTest {

    private fun contract(type: ContractType, status: StatusEnum) = ContractBoundView(type = type, status = status, description = "$type $status")

    /**
     * The expander row is tested first, so its data is never reached by the !!.
     */
    private fun rows(adapter: ContractAdapter) = (0 until adapter.itemCount).map {
        val item = adapter.currentList[it]
        if (ItemTypeEnum.fromStatus(adapter.getItemViewType(it)) == ItemTypeEnum.EXPANDER) "expander" else item.data!!.status.name
    }

    @Test
    fun maintenanceContractsGoWithWarrantiesAndLiveOnesComeFirstByUrgency() {
        val contracts = listOf(
            contract(ContractType.WARRANTY, StatusEnum.ACTIVE),
            contract(ContractType.MAINTENANCE, StatusEnum.EXPIRED),
            contract(ContractType.CONNECTED, StatusEnum.PENDING),
            contract(ContractType.MAINTENANCE, StatusEnum.SOON_EXPIRED),
            contract(ContractType.WARRANTY, StatusEnum.CANCELLED))

        // Only the CONNECTED contract is a connected service; the warranty and maintenance
        // contracts together make up the warranties list.
        assertEquals(listOf(StatusEnum.PENDING), contracts.getConnectedServices().map { it.status })
        // Of the four warranty and maintenance contracts, SOON_EXPIRED sorts before ACTIVE, while
        // EXPIRED and CANCELLED are hidden after the expander, giving three rows.
        val adapter = ContractAdapter(contracts.getWarranties(), emptyMap())

        // ended contracts wait behind the expander
        assertEquals(listOf("SOON_EXPIRED", "ACTIVE", "expander"), rows(adapter))
    }

    @Test
    fun theExpanderShowsAndHidesTheEndedContracts() {
        val adapter = ContractAdapter(listOf(
            contract(ContractType.WARRANTY, StatusEnum.EXPIRED),
            contract(ContractType.WARRANTY, StatusEnum.ACTIVE)), emptyMap())
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The expander holder is created directly from its view type and bound at position 1,
        // where it follows the one live contract.
        val expander = adapter.onCreateViewHolder(parent, ItemTypeEnum.EXPANDER.status)
        adapter.onBindViewHolder(expander, 1)

        expander.itemView.performClick()
        // currentList shows a ListAdapter, whose diffing can post the new list later, so the test
        // waits for the count to go from 2 to 3.
        idleUntil { adapter.itemCount == 3 }
        // Opened, the ended contract is listed after the expander.
        assertEquals(listOf("ACTIVE", "expander", "EXPIRED"), rows(adapter))

        expander.itemView.performClick()
        idleUntil { adapter.itemCount == 2 }
        assertEquals(listOf("ACTIVE", "expander"), rows(adapter))
    }

    @Test
    fun aRowReusedForAContractWithoutTeaserShowsNoTeaser() {
        val adapter = ContractAdapter(listOf(
            ContractBoundView(type = ContractType.WARRANTY, status = StatusEnum.ACTIVE, marketingTeaser = "Extend your warranty"),
            contract(ContractType.WARRANTY, StatusEnum.SOON_EXPIRED)), emptyMap())
        // One holder is created and bound twice, as a recycled row would be.
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), ItemTypeEnum.ITEMS.status)
        val teaser = row.itemView.findViewById<TextView>(R.id.textview_desc)

        adapter.onBindViewHolder(row, 1)
        assertEquals("Extend your warranty", teaser.text.toString())
        // Position 1 is the ACTIVE contract with the teaser and position 0 the SOON_EXPIRED one
        // without it, so this rebind must clear the text left by the previous bind.
        adapter.onBindViewHolder(row, 0)
        assertEquals("", teaser.text.toString())
    }
}

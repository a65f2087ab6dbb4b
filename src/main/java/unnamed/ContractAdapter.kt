/*
 * Shows contracts as a list: non-expired ones first, then an expander row that reveals or hides
 * the expired ones. The constructor splits and wraps the contracts once. Each toggle of the
 * expander rebuilds the row list and submits it to ListAdapter for diffing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

import com.accenture.myrenault.R
import com.accenture.myrenault.features.contractwarranty.ItemTypeEnum

class ContractAdapter(
    contractBoundViews: List<ContractBoundView>,
    private val wording: Map<String, String>
) : ListAdapter<ContractItem, ContractViewHolder>(ContractItemDiffCallback()) {

    private val visibleItems: List<ContractItem>
    private val expandableItems: List<ContractItem>
    private val noVisibleItems: Boolean
    private var currentList: MutableList<ContractItem>

    init {
        // Non-expired contracts are ordered by display priority and always shown. Expired ones
        // appear only while the list is expanded.
        visibleItems = contractBoundViews.getNonExpired().orderByDisplayPriority().map { ContractItem(it, ItemTypeEnum.ITEMS) }
        expandableItems = contractBoundViews.getExpired().map { ContractItem(it, ItemTypeEnum.ITEMS) }
        noVisibleItems = visibleItems.isEmpty()
        // With no visible contracts, the list starts expanded. For example, 2 active and 3 expired
        // contracts give 3 rows (2 plus the expander). With 0 active, 3 expired give the expander
        // plus 3 rows.
        currentList = generateList(visibleItems, expandableItems, noVisibleItems)
        submitList(currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        return when (ItemTypeEnum.fromStatus(viewType)) {
            ItemTypeEnum.EXPANDER -> LayoutInflater.from(parent.context).inflate(R.layout.contract_expander, parent, false).let {
                ExpanderViewHolder(it, wording, noVisibleItems)
            }
            ItemTypeEnum.ITEMS -> LayoutInflater.from(parent.context).inflate(R.layout.contract_item, parent, false).let {
                ContractViewHolder(it, wording)
            }
        }
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        getItem(position).also { item ->
            when (item.type) {
                ItemTypeEnum.EXPANDER -> holder.apply {
                    bind(item)
                    // The cast holds because onCreateViewHolder builds an ExpanderViewHolder for
                    // every EXPANDER view type.
                    itemView.setOnClickListener { toggleExpand(this as ExpanderViewHolder) }
                }
                ItemTypeEnum.ITEMS -> holder.bind(item)
            }
        }
    }

    private fun toggleExpand(expander: ExpanderViewHolder) {
        expander.isExpanded = !expander.isExpanded
        // Submitting a freshly built list lets ListAdapter diff it against the shown one through
        // ContractItemDiffCallback.
        this.submitList(generateAndUpdateCurrentList(visibleItems, expandableItems, expander.isExpanded))
    }

    /**
     * The enum's status code doubles as the view type, and onCreateViewHolder maps it back through
     * fromStatus.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.status

    private fun generateList(visibleItems: List<ContractItem>, expandableItems: List<ContractItem>, expanded: Boolean): MutableList<ContractItem> =
        mutableListOf<ContractItem>().apply {
            addAll(visibleItems)
            if (expandableItems.isNotEmpty()) {
                // The expander row carries no contract and is added only when expired contracts
                // exist.
                add(ContractItem(null, ItemTypeEnum.EXPANDER))
            }
            if (expanded) {
                addAll(expandableItems)
            }
        }

    private fun generateAndUpdateCurrentList(visibleItems: List<ContractItem>, expandableItems: List<ContractItem>, expanded: Boolean) =
        generateList(visibleItems, expandableItems, expanded).apply { currentList = this }
}

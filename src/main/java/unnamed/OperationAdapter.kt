package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.maintenancerepo.models.db.StaticMaintenance

/**
 * [OperationAdapter] use to create the list of operations.
 */
class OperationAdapter : RecyclerView.Adapter<OperationViewHolder>() {
    /**
     * List of operations.
     */
    private val operations = ArrayList<String>()

    /**
     * Method use to set data into the list of operations.
     *
     * @param data [StaticMaintenance] : static maintenance holding the operations.
     */
    fun setData(data: StaticMaintenance) {
        // Existing entries are dropped so repeated calls do not append duplicates.
        operations.run {
            if (operations.isNotEmpty()) operations.clear()
        }
        // Each operation is shown with a leading dash, so "Oil change" becomes "- Oil change"; an
        // empty list leaves the adapter empty.
        for (operation in data.operations) {
            operations.add("- $operation")
        }
        // Full refresh, since the list was replaced wholesale.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.line_layout_operation_static_maintenance, parent, false)
        return OperationViewHolder(mView)
    }

    override fun getItemCount() = operations.size

    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        holder.operation.text = operations[position]
    }

}

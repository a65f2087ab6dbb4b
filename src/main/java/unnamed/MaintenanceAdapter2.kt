/*
 * Builds a maintenance grid. setData turns a StaticMaintenance into one header row holding the
 * numbers 1 to 12, then one row per operation holding twelve booleans that mark which of those
 * numbers apply. Only six columns are shown at a time. selectPeriod picks the first half (0) or
 * the second half (1), and onBindViewHolder reads entry i plus that offset for each cell. Each
 * row's type decides which of the two view holders is inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R
import com.pelderio.maintenancerepo.models.db.StaticMaintenance

class MaintenanceAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_YEARS = 0
        private const val VIEW_TYPE_ITEMS = 1
    }

    /**
     * Read only when an ItemsViewHolder is constructed, so set it before rows are first inflated.
     * Holders that already exist keep their images.
     */
    var isElectric = false

    /**
     * 0 shows entries 1 to 6 and 1 shows entries 7 to 12, through the offset in onBindViewHolder.
     */
    private var selectedPeriod: Int = 0 // default value
    private val rows: MutableList<Row> = ArrayList()

    /**
     * Allow to select maintenance period
     *
     * Allowed period values are 0 (in month) or 1 (in year)
     *
     * @param period
     */
    fun selectPeriod(period: Int) {
        // Any other value is ignored and no refresh happens.
        if (period == 0 || period == 1) {
            selectedPeriod = period
            // Every bound row changes which half it shows, so all rows are rebound.
            notifyDataSetChanged()
        }
    }

    fun setData(staticMaintenance: StaticMaintenance) {

        // setData rebuilds from scratch, so calling it again replaces the rows instead of
        // appending to them.
        if (rows.isNotEmpty()) rows.clear()

        // The header always comes first and holds 1..12. With period 1, cell 0 reads index 6 and
        // shows 7.
        val yearRow = Row.Year(getSuccessiveIntegerList(1, 12))
        rows.add(yearRow)

        val unit = staticMaintenance.mileageUnit
        // do not reinstantiate list at each loop iteration, so create here and reuse
        val years = ArrayList<Int>()
        staticMaintenance.maintenance.forEach {

            // store label to display in line
            var itemLabel = it.label
            // append mileage if it exists
            if (!it.mileage.isNullOrEmpty()) {
                // The label and the mileage with its unit end up on two lines of the same title.
                itemLabel = "$itemLabel\n${it.mileage} $unit"
            }

            // get years in which this operation must be performed (clear the list from previous one)
            years.clear()
            // getStateList sorts the list it receives in place, so it sorts this copy and leaves
            // it.years in its original order.
            years.addAll(it.years)

            // For example, years [3, 1] give twelve states with true only at indexes 0 and 2.
            // Values outside 1..12 are dropped.
            rows.add(Row.Item(itemLabel, getStateList(years, 12)))
        }

        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder maps VIEW_TYPE_YEARS to the years holder and every other type to the
     * items holder.
     */
    override fun getItemViewType(position: Int) = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_YEARS -> YearsViewHolder(layoutInflater.inflate(R.layout.line_layout_years_services_static_maintenance, parent, false))
            else -> ItemsViewHolder(layoutInflater.inflate(R.layout.line_layout_items_services_static_maintenance, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]

        val monthOffset = if (selectedPeriod == 0) {
            0
        } else {
            6
        }

        when (row) {
            is Row.Year -> (holder as YearsViewHolder).apply {
                // set title to empty as we do not display text for year row
                lineTitle.text = ""

                // setData gives every row twelve entries, so i plus an offset of at most 6 stays
                // within index 11.
                for (i in 0..5) {
                    val year = row.columnTitlesList[i + monthOffset]
                    yearsTextViewList[i].text = year.toString()
                }
            }
            is Row.Item -> (holder as ItemsViewHolder).apply {
                lineTitle.text = row.lineTitle

                for (i in 0..5) {
                    val displayed = row.checkStateList[i + monthOffset]
                    // INVISIBLE keeps the cell's space, so the remaining dots stay under their
                    // header columns.
                    itemsImageViewList[i].visibility = if (displayed) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun getItemCount() = rows.size

    // déclarer les objets viewholder
    inner class YearsViewHolder internal constructor(root: View) : RecyclerView.ViewHolder(root) {
        val lineTitle: TextView = root.findViewById(R.id.text_view)

        /**
         * The list order matters: entry i is the cell that shows column i plus the offset.
         */
        val yearsTextViewList: MutableList<TextView> = ArrayList<TextView>(6).apply {
            lineTitle.text = ""
            add(root.findViewById(R.id.cell_tv_1))
            add(root.findViewById(R.id.cell_tv_2))
            add(root.findViewById(R.id.cell_tv_3))
            add(root.findViewById(R.id.cell_tv_4))
            add(root.findViewById(R.id.cell_tv_5))
            add(root.findViewById(R.id.cell_tv_6))
        }
    }

    inner class ItemsViewHolder internal constructor(root: View) : RecyclerView.ViewHolder(root) {
        val lineTitle: TextView = root.findViewById(R.id.cell_title_item_line)

        val itemsImageViewList: MutableList<ImageView> = ArrayList<ImageView>(6).apply {
            add(root.findViewById(R.id.cell_iv_1))
            add(root.findViewById(R.id.cell_iv_2))
            add(root.findViewById(R.id.cell_iv_3))
            add(root.findViewById(R.id.cell_iv_4))
            add(root.findViewById(R.id.cell_iv_5))
            add(root.findViewById(R.id.cell_iv_6))

            // Without this, the image set by the item layout stays in place.
            if (isElectric) {
                forEach {
                    it.setImageResource(R.drawable.blue_dot_x_dp)
                }
            }
        }
    }

    /**
     * Each row carries its view type, and getItemViewType returns it unchanged.
     */
    sealed class Row(val type: Int) {
        data class Year(val columnTitlesList: List<Int>) : Row(VIEW_TYPE_YEARS)
        data class Item(val lineTitle: String, val checkStateList: List<Boolean>) : Row(VIEW_TYPE_ITEMS)
    }

}

/*
 * Flattens a StaticMaintenance's fluid recommendations into one list of typed rows and shows them
 * in a RecyclerView. setData rebuilds the rows list and notifies the adapter. getItemViewType
 * reads each row's category, onCreateViewHolder picks a layout from that category, and
 * onBindViewHolder fills the holder from the row at the same position. Labels for the grade table
 * header come from the wording map passed to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.utils.FontUtils
import com.pelderio.maintenancerepo.models.db.Grade
import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import java.util.Comparator

class RecipeAdapter(val wording: Map<String, String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = ArrayList<Row>()

    /**
     * Replaces every row. For example, a recommendation with 2 items, a non-empty heading and 3
     * grades adds 1 title, 2 items, 1 heading, 1 header grade row and 3 grades, 8 rows in all.
     */
    fun setData(data: StaticMaintenance) {
        with(data) {
            if (!rows.isNullOrEmpty())
                rows.clear()

            // The lambda's data is each recommendation and hides the outer StaticMaintenance.
            fluidRecommendations.forEach { data ->

                // Add title row
                rows.add(Row.Name(data.label))

                // Add data rows
                val items = data.items ?: emptyList()
                items.forEach { item ->
                    rows.add(
                        Row.Item(
                            item.label,
                            item.value
                        )
                    )
                }

                // Add grade row if to be displayed
                val grades = (data.grades ?: emptyList()).toMutableList()
                val gradesHeading = data.gradesHeading
                // The whole grade block is skipped unless there is both a heading and at least one
                // grade, so a heading never appears without grades.
                if (!gradesHeading.isNullOrEmpty() && grades.isNotEmpty()) {
                    rows.add(Row.GradeHeading(gradesHeading))
                    // The header row reuses the Grade type with texts from wording, and a key
                    // absent from the map gives null.
                    rows.add(
                        Row.Grade(
                            wording["static_maintenance_outdoor_temperature_above"],
                            wording["static_maintenance_grades"]
                        )
                    )
                    // Sorts the copy made by toMutableList, so data.grades keeps its order.
                    grades.sortWith(GradeComparator)
                    grades.forEach { grade ->
                        rows.add(
                            Row.Grade(
                                grade.temperature,
                                grade.grade
                            )
                        )
                    }
                }
            }
            // One full refresh, after all rows are built.
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int) = rows[position].category

    /**
     * Creates the view holder to be used for the list item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // GRADE_ROW, and any other value, falls to the else branch, whose layout is bound through
        // ItemViewHolder, so it must contain tv_item_name and tv_item_value.
        return when (viewType) {
            TITLE_ROW -> {
                val view = inflater.inflate(R.layout.line_title_layout_static_maintenance, parent, false)
                TitleViewHolder(view)
            }
            ITEM_ROW, GRADE_HEADING_ROW -> {
                val view = inflater.inflate(R.layout.line_item_layout_static_maintenance, parent, false)
                ItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.line_grade_layout_static_maintenance, parent, false)
                ItemViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Display row data in the view holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // A holder and row that don't match leave the holder unchanged.
        when (holder) {
            // Title view holder
            is TitleViewHolder -> if (row is Row.Name) {
                holder.title.text = row.name
            }
            // Item view holder
            is ItemViewHolder -> when (row) {
                is Row.GradeHeading -> {
                    holder.name.text = row.heading
                    // Bold is set only here, and item and grade rows never set a typeface.
                    holder.name.typeface = FontUtils.getTypeface(holder.itemView.context, FontUtils.RenaultFont.BOLD)
                    holder.value.visibility = View.GONE
                }
                is Row.Grade -> {
                    holder.name.text = row.temp
                    holder.value.text = row.grade
                    // Visibility is set on every bind, so the value column shows whatever the
                    // holder last displayed.
                    holder.value.visibility = View.VISIBLE
                }
                is Row.Item -> {
                    holder.name.text = row.name
                    holder.value.text = row.value
                    holder.value.visibility = View.VISIBLE
                }

                // Name rows only go to the title holder.
                else -> {
                }
            }
        }
    }

    class TitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val title: TextView = rootView.findViewById(R.id.tv_line_title)
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val name: TextView = rootView.findViewById(R.id.tv_item_name)
        val value: TextView = rootView.findViewById(R.id.tv_item_value)
    }

    sealed class Row(val category: Int) {
        data class Name(val name: String?) : Row(TITLE_ROW)

        data class Item(
            val name: String?,
            val value: String?
        ) : Row(ITEM_ROW)

        data class GradeHeading(
            val heading: String
        ) : Row(GRADE_HEADING_ROW)

        data class Grade(
            val temp: String?,
            val grade: String?
        ) : Row(GRADE_ROW)
    }

    private object GradeComparator : Comparator<Grade> {
        /**
         * Compares temperatures as text, with null as an empty string, so null sorts first and
         * "10" sorts before "5".
         */
        override fun compare(grade: Grade, grade1: Grade): Int {
            return (grade.temperature ?: "").compareTo(grade1.temperature ?: "")
        }
    }

    companion object {
        /**
         * Each value is both a Row category and the RecyclerView view type.
         */
        const val TITLE_ROW = 0
        const val ITEM_ROW = 1
        const val GRADE_HEADING_ROW = 2
        const val GRADE_ROW = 3
    }

}

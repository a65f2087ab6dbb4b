/*
 * Shows a list of charge calendar days in a RecyclerView, drawing each row with one of two layouts
 * depending on whether the item is editable. getItemViewType picks the type from editableState,
 * onCreateViewHolder inflates the matching layout through getViewBinding, and onBindViewHolder
 * casts the binding back to its concrete class to set the item. Clicks are forwarded to the
 * listener only while chargeMode equals "schedule_mode", and both chargeMode and items are read at
 * click time rather than at bind time.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R

class ChargeCalendarAdapter(
    var items: List<ChargeCalendarItem>
) : RecyclerView.Adapter<ChargeCalendarAdapter.ViewHolder>() {
    /**
     * Nullable: while it is unset, row clicks are accepted but nothing is notified.
     */
    var chargeItemClickListener: ChargeItemClickListener? = null
    /**
     * Compared in the click handler, so changing it takes effect for rows that are already bound
     * without rebinding them.
     */
    var chargeMode: String? = null

    companion object {
        /**
         * View type values returned by getItemViewType and matched in getViewBinding and
         * onBindViewHolder; the three must stay in step.
         */
        const val TYPE_EDITABLE = 0
        const val TYPE_UNEDITABLE = 1
    }

    /**
     * Keeps the generic ViewDataBinding; onBindViewHolder casts it according to the row's view
     * type.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    interface ChargeItemClickListener {
        fun onChargeItemClickListener(chargeCalendarItem: ChargeCalendarItem)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = getViewBinding(viewGroup, viewType)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_EDITABLE -> {
                // This cast holds only because getViewBinding inflated schedule_calendar_item for
                // the same view type; a mismatch throws ClassCastException.
                with(viewHolder.binding as ScheduleItemBinding) {
                    setItem(items[position])
                }
            }
            else -> {
                with(viewHolder.binding as DayItemBinding) {
                    setDayItem(items[position])
                }
            }
        }
        // Applies the new item now, so the row is measured with current data instead of waiting
        // for the next frame.
        viewHolder.binding.executePendingBindings()
        viewHolder.binding.root.setOnClickListener {
            // The position was captured at bind time; the size check avoids an index error if
            // items was replaced by a shorter list before the click.
            if (items.size > position && TextUtils.equals(chargeMode, "schedule_mode")) {
                val chargeCalendarItem = items[position]
                chargeItemClickListener?.onChargeItemClickListener(
                    chargeCalendarItem
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // true selects the editable layout, false selects the uneditable one.
        return if (items[position].editableState) {
            TYPE_EDITABLE
        } else {
            TYPE_UNEDITABLE
        }
    }

    private fun getViewBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return if (viewType == TYPE_EDITABLE) {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.schedule_calendar_item, parent, false
            )
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.unschedule_calendar_item,
                parent,
                false
            )
        }
    }

    /**
     * Same effect as assigning chargeItemClickListener directly.
     */
    fun setClickListener(chargeItemClickListener: ChargeItemClickListener?) {
        this.chargeItemClickListener = chargeItemClickListener
    }
}

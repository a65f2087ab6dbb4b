/*
 * Generic RecyclerView adapter that keeps its own item list and binds each row by handing the item
 * to the view holder's performBind. Items compare themselves through DiffItem, which setData uses
 * to build a DiffUtil result so only changed rows are notified. The first load into an empty
 * adapter skips the diff and is reported as one range insertion.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : BaseListAdapter.DiffItem<T>, VH : BaseListAdapter.BindingViewHolder<in T>>
    : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    interface DiffItem<T> {
        fun isContentTheSameAs(item: T): Boolean
        fun isSameModelAs(item: T): Boolean
    }

    interface ItemBinder<T> {
        fun performBind(item: T)
    }

    abstract class BindingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBinder<T>

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the adapter's
     * notifications.
     */
    fun getData() = items

    fun setData(newData: List<T>) {
        // An empty adapter needs no diff: for example, 5 new items become one insertion covering
        // positions 0 to 4.
        if (items.isEmpty()) {
            items.addAll(newData)
            notifyItemRangeInserted(0, newData.size)
        } else {
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize() = items.size

                override fun getNewListSize() = newData.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = items[oldItemPosition]
                    val newItem = newData[newItemPosition]
                    return oldItem.isSameModelAs(newItem)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = items[oldItemPosition]
                    val newItem = newData[newItemPosition]
                    return oldItem.isContentTheSameAs(newItem)
                }

            }
            // The diff is computed against the old contents with move detection on, and it is
            // dispatched only after the swap, so the adapter already reports the new size when
            // RecyclerView reacts.
            val result = DiffUtil.calculateDiff(diffCallback, true)

            items.clear()
            items.addAll(newData)
            result.dispatchUpdatesTo(this)
        }
    }

    fun clear() {
        // The size is read before clearing so the removal range covers every former row.
        val size = itemCount
        if (size > 0) {
            items.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * An out-of-range index, including a negative one, gives null instead of throwing.
     */
    fun getItem(index: Int): T? = if (index < 0 || itemCount <= index) null else items[index]

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, index: Int) {
        holder.performBind(items[index])
    }

}

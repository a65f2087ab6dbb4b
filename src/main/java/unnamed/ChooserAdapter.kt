/*
 * Adapts a list of identifiable items for an AdapterView such as a spinner, building closed and
 * drop-down rows through two holder factories and caching each holder in its row's tag. One
 * selected position is kept in selectedIndex. selectItem, selectPosition and the bound
 * OnItemSelectedListener update it and report the chosen item to the ItemListener, and drop-down
 * rows use it to draw the highlight. setData replaces the content while moving the selection to
 * the matching item, and bindAdapterView must be called only after the adapter is set on the view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.accenture.myrenault.R

class ChooserAdapter<T : ChooserAdapter.Identifiable<T>, VH, DVH> @JvmOverloads constructor(
        context: Context,
        private val onCreateVH: ((inflater: LayoutInflater, parent: ViewGroup) -> VH),
        private val onCreateDropDownVH: ((inflater: LayoutInflater, parent: ViewGroup) -> DVH),
        private val mListener: ItemListener<T>,
        models: MutableList<T> = mutableListOf())
    : ArrayAdapter<T>(context, 0, models) where VH : RecyclerView.ViewHolder, VH : ChooserAdapter.ItemBinder<T>, DVH : RecyclerView.ViewHolder, DVH : ChooserAdapter.ItemBinder<T> {

    interface Identifiable<T> {
        fun isSameItemAs(model: T): Boolean
    }

    interface ItemListener<T> {
        fun onItemChosen(item: T)
    }

    interface ItemBinder<T> {
        fun bindData(item: T)
    }

    /**
     * Switches the drop-down selection highlight to the blue drawable; unselected rows stay white
     * either way.
     */
    var isElectric: Boolean = false

    /**
     * -1 means nothing is selected; it is compared with positions in getDropDownView.
     */
    private var selectedIndex = -1

    val models = models

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Looks the item up by isSameItemAs, not by equality, and returns its position or -1. The
     * redraw happens only when the position changes, but the listener is told on every match, so
     * selecting the already selected item again still calls onItemChosen.
     */
    fun selectItem(item: T): Int {
        val index = getIndex(item)

        if (index != -1) {
            if (selectedIndex != index) {
                this.selectedIndex = index
                notifyDataSetChanged()
            }

            mListener.onItemChosen(getItem(index))
        }

        return index
    }

    /**
     * Unlike selectItem, this redraws and notifies the listener even when the position is already
     * selected.
     */
    fun selectPosition(position: Int): Boolean {
        val item = getItem(position)
        item?.apply {
            selectedIndex = position
            notifyDataSetChanged();
            mListener.onItemChosen(this)
        }

        return item != null
    }

    private fun getIndex(item: T): Int {
        for (position in 0 until count) {
            val model = getItem(position)
            if (item.isSameItemAs(model)) {
                return position
            }
        }

        return -1
    }

    /**
     * Lazy, so one listener is built on first bind and reused. A user pick in the AdapterView is
     * reported to the listener first, then stored in selectedIndex.
     */
    private val itemSelectedListener: AdapterView.OnItemSelectedListener by lazy {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                mListener.onItemChosen(getItem(position))
                selectedIndex = position;
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    fun bindAdapterView(adapterView: AdapterView<*>) {
        if (adapterView.adapter == this) {
            adapterView.onItemSelectedListener = itemSelectedListener
        } else {
            throw IllegalStateException("You must first set the adapter to the adapterView before 'bindAdapterView' call.")
        }
    }


    fun setData(models: List<T>) {
        // keep the current selection on the same item in the new list, -1 if it is gone
        selectedIndex.takeIf { it != -1 }?.let { index ->
            val vehicle = getItem(index)
            vehicle?.let {
                selectedIndex = models.indexOfFirst { it.isSameItemAs(vehicle) }
            }
        }

        // The old selected item is read above, before this clear empties the adapter. For example,
        // a selection at 2 whose item sits first in the new list becomes 0.
        clear();
        addAll(models);


        notifyDataSetChanged();
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = getCustomDropDownView(position, convertView, parent, position == selectedIndex)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = getCustomView(position, convertView, parent)

    private fun getCustomDropDownView(position: Int, convertView: View?, parent: ViewGroup, selected: Boolean): View {
        // Drop-down and closed rows use different tag ids, so a holder of one kind is never reused
        // for the other. When convertView is null, a fresh holder is created and tagged.
        val holder = convertView?.let { it.getTag(R.id.drop_down_view_holder_chooser_adapter) as DVH }
                ?: onCreateDropDownVH(inflater, parent).apply { itemView.setTag(R.id.drop_down_view_holder_chooser_adapter, this) }

        val item = getItem(position)
        holder.bindData(item)

        if (isElectric)
            holder.itemView.setBackgroundResource(if (selected) R.drawable.selected_item_blue else com.pelderio.help.R.color.white)
        else
            holder.itemView.setBackgroundResource(if (selected) R.drawable.selected_item else com.pelderio.help.R.color.white)
        return holder.itemView

    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.let { it.getTag(R.id.view_holder_chooser_adapter) as VH }
                ?: onCreateVH(inflater, parent).apply { itemView.setTag(R.id.view_holder_chooser_adapter, this) }

        val item = getItem(position)
        holder.bindData(item)
        return holder.itemView
    }
}

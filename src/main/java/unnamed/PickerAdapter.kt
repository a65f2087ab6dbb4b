package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.pelderio.myrui.R
import com.pelderio.myrui.pickerview.AnimationType
import com.pelderio.myrui.pickerview.PickerLayoutManager
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Adapter for displaying the items of the picker
 * @param items the initial list of the items
 * @param pickerLayoutManager the picker layout manager
 * @param itemClickListener Optional click listener item
 * @param itemSelectListener Optional select listener
 * @param itemLayoutChangedListener Optional layout changed listener
 * @param enableScrollArrow <code>true</code> if you want to display a scroll arrow in the recycler view
 */
class PickerAdapter(items: List<PickerItem>,
                    private val pickerLayoutManager: PickerLayoutManager,
                    var itemClickListener: ItemClickListener? = null,
                    var itemSelectListener: ItemSelectListener? = null,
                    var itemLayoutChangedListener: ItemLayoutChangedListener? = null,
                    val enableScrollArrow: Boolean = false) :
        RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

    companion object {
        private const val MAX_ITEMS = 1000
    }


    /**
     * Observable delegate to notify the adapter when the [itemList] is replaced.
     */
    private class ItemListObserver(private val items: List<PickerItem>,
                                   initialValue: List<PickerItem>,
                                   private val adapter: PickerAdapter) : ObservableProperty<List<PickerItem>>(initialValue) {

        /**
         * Any assignment to itemList triggers this, even when the same list is set again. Changes
         * made inside the list do not.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<PickerItem>, newValue: List<PickerItem>) {
            adapter.onItemListChanged(newValue)
        }
    }

    /**
     * Internal picker item list backed up by the delegate property
     */
    private val itemListDelegate = ItemListObserver(items = items, initialValue = items, adapter = this)
    private var lastVisiblePosition: Int = -1
    private var firstVisiblePosition: Int = -1

    private var hasScrollArrow: Boolean = false

    var itemList by itemListDelegate

    private var currentViewHolder: PickerViewHolder? = null

    init {
        onItemListChanged(items)
    }

    /**
     * @return the current count of items that may be displayed.
     */
    private fun getMaxItem() = if (itemList.size < 3) itemList.size else MAX_ITEMS

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PickerViewHolder {

        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.picker_item, viewGroup, false)

        // The width is read from the parent of the RecyclerView and depends on hasScrollArrow, so
        // it has to be set before the first holder is created.
        val containerWidth = AnimationHelper.getContainerWidth(viewGroup.parent as View, hasScrollArrow)

        val viewHolder = PickerViewHolder(view, itemList, containerWidth) { item, visibleItemPosition, position ->
            itemClickListener?.onItemClickListener(visibleItemPosition, position)

            // Only a selected, enabled item is redrawn after a click, so its selection state is
            // bound again.
            if (item.isSelected && item.isEnabled)
                notifyItemChanged(position)
        }

        return viewHolder.also { currentViewHolder = it }

    }

    @Suppress("SENSELESS_COMPARISON")
    override fun onBindViewHolder(viewHolder: PickerViewHolder, position: Int) {

        // Positions run over a range much longer than the list and wrap onto it, so position 7
        // with 3 items shows item 1.
        val visibleItemPosition = if (itemList.isNotEmpty()) position % itemList.size else 0

        val item: PickerItem = itemList[visibleItemPosition]

        val isScrollable = isScrollableItems(itemList)
        if (isScrollable)
            // Selection is recomputed from the visible range on every bind. In a short list,
            // isSelected keeps whatever value the caller set.
            item.isSelected = isItemSelected(visibleItemPosition, position)

        // Actual binding to the Holder
        viewHolder.bind(isScrollable, item, itemSelectListener)

        // Forward a click on the icon to the holder's click callback
        viewHolder.ivIcon.setOnClickListener {
            // The item is looked up again when the click happens, so a list replaced after binding
            // is still read.
            viewHolder.onItemClick?.invoke(itemList[visibleItemPosition], visibleItemPosition, position)
        }

    }

    /**
     * Track of modifications in [itemList].
     * Performs UI changes such as the scroll arrow and the item widths.
     */
    fun onItemListChanged(newItemList: List<PickerItem>) {
        // The arrow is shown only when it is enabled and the list is long enough to scroll, and
        // the listener is told either way.
        hasScrollArrow = enableScrollArrow && newItemList.size >= 3
        itemLayoutChangedListener?.onLayoutChangedListener(hasScrollArrow)
        pickerLayoutManager.isScrollEnabled = newItemList.size >= 3
        // Only the last holder created is resized here. Older holders keep the width they got when
        // they were created until new ones are inflated.
        currentViewHolder?.updateLayout(newItemList)
        notifyDataSetChanged()
        if (newItemList.size >= 3)
        // Scroll to the middle of the range, aligned on the first item
            pickerLayoutManager.scrollToPosition(getMaxItem() / 2 - getMaxItem() / 2 % newItemList.size)
        pickerLayoutManager.requestLayout()
    }

    /**
     * @return <code>true</code> if the picker items should behave like a scrollable list,
     */
    private fun isScrollableItems(list: List<PickerItem>) = list.size >= 3

    /**
     * Only a single item is Selected if there are more items than on the screen.
     * so we need to determine if the item corresponds to the Selected one.
     * @return <code>true</code> is an item position corresponds to the currently selected one.
     */
    private fun isItemSelected(visibleItemPosition: Int, position: Int) =
            firstVisiblePosition + 1 <= position && lastVisiblePosition > position /* main case */ ||
                    firstVisiblePosition == -1 && visibleItemPosition == 1 /* Initialization  */

    override fun getItemCount(): Int {
        return if (itemList.isNotEmpty()) getMaxItem() else 0
    }

    /**
     * Get an item from its index
     */
    fun getItem(pos: Int): PickerItem = itemList[pos]

    /**
     * Refresh the first and last visible positions and redraw the items
     */
    fun updateState() {
        // Call this after scrolling, because isItemSelected reads these positions and every item
        // is bound again afterwards.
        lastVisiblePosition = pickerLayoutManager.findLastVisibleItemPosition()
        firstVisiblePosition = pickerLayoutManager.findFirstVisibleItemPosition()
        notifyDataSetChanged()
    }


    /**
     * Stop an ItemBtn Animation
     */
    fun stopAnimation(item: PickerItem) {
        item.isAnimated = false
        notifyDataSetChanged()
    }

    /**
     * Stop an ItemBtn Animation
     */
    fun stopAnimation(itemID: Int) {
        stopAnimation(getItemById(itemID))
    }

    /**
     * Stop all ItemBtn animations
     */
    fun stopAllAnimation() {
        itemList.filter { it.isAnimated }.forEach {
            it.isAnimated = false
        }
        notifyDataSetChanged()
    }

    /**
     * Get an item from its id
     * @param itemId the id of the item @see [PickerItem.itemId]
     * @return the Picker Item corresponding to the given id
     */
    private fun getItemById(itemId: Int): PickerItem =
            itemList.first { it.itemId == itemId }

    /**
     * Start Item Button animation with specific Lottie animation
     */
    fun startItemAnimation(itemID: Int, lottieRawId: Int) {
        val item = getItemById(itemID)
        item.lottieRowResId = lottieRawId
        item.isAnimated = true
        notifyDataSetChanged()
    }

    /**
     * Start Item Button animation with a cutsom label
     */
    fun launchOngoingAnimBtn(itemID: Int, lottieRawId: Int, newlabel: String) {
        val item = getItemById(itemID)
        item.lottieRowResId = lottieRawId
        item.isAnimated = true
        // A disabled item uses its disabled image and inactive text color once the animation
        // stops.
        item.isEnabled = false
        item.label = newlabel
        notifyDataSetChanged()
    }

    /**
     * Set Item Button Drawable
     */
    fun setItemDrawable(itemID: Int, resDrawableId: Int) {
        val item = getItemById(itemID)
        item.imageResId = resDrawableId
        item.isAnimated = false
        notifyDataSetChanged()
    }

    /**
     * The [ViewHolder] for display an item view from the [itemList]
     * @param itemView the actual picker item
     * @param itemList the list of items to be displayed by the holder
     * @param containerWidth the container width is required to adapt the holder width accordingly with the number of children
     */
    class PickerViewHolder(itemView: View,
                           itemList: List<PickerItem>,
                           private val containerWidth: Int,
                           var onItemClick: ((PickerItem, Int, Int) -> Unit)? = null) :
            RecyclerView.ViewHolder(itemView) {


        var ivIcon: LottieAnimationView = itemView.findViewById(R.id.imgItem)
        private var labelView: TextView = itemView.findViewById(R.id.tvLabel)

        init {
            updateLayout(itemList)
        }

        fun updateLayout(itemList: List<PickerItem>) {
            if (itemList.isNotEmpty())
                // Splits the width among up to 3 items, so with 2 items each gets half and with 5
                // items each gets a third. An empty list leaves the width unchanged.
                itemView.layoutParams.width = containerWidth / minOf(3, itemList.size)
        }

        fun bind(scrollable: Boolean,
                 pickerItem: PickerItem,
                 itemSelectListener: ItemSelectListener? = null) {

            labelView.text = pickerItem.label

            if (scrollable) {
                // In a scrollable list the selection label replaces the plain label, and
                // unselected icons are drawn at 70% opacity.
                labelView.text = pickerItem.selectionLabel
                ivIcon.alpha = if (pickerItem.isSelected) 1F else 0.7F
            }

            // Set Item Text Color:
            labelView.setTextColor(ContextCompat.getColor(labelView.context, pickerItem.getItemTextColor(scrollable)))

            if (pickerItem.isSelected) {
                ivIcon.applyAnimation(pickerItem.lottieRowResId, AnimationType.EXPAND)
                // This fires on every bind of a selected item, including rebinds from
                // notifyDataSetChanged, so it can fire more than once for the same item.
                itemSelectListener?.onSelectItemListener(pickerItem)
            }

            // Apply animation on Item Button:
            if (pickerItem.isAnimated) {
                ivIcon.applyAnimation(pickerItem.lottieRowResId, AnimationType.INPROGRESS)
            } else {
                // A value of -1 means there is no disabled image, so the normal image is used.
                if (!pickerItem.isEnabled && pickerItem.disableImageResId != -1)
                    ivIcon.setImageResource(pickerItem.disableImageResId)
                else
                    ivIcon.setImageResource(pickerItem.imageResId)
            }
        }


    }

    interface ItemClickListener {
        fun onItemClickListener(visibleItemPosition: Int, position: Int)
    }

    interface ItemSelectListener {
        fun onSelectItemListener(pickerItem: PickerItem)
    }

    interface ItemLayoutChangedListener {
        fun onLayoutChangedListener(hasScrollArrow: Boolean)

    }


}

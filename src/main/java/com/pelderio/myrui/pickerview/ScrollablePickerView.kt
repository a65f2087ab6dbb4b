/*
 * Wraps a horizontal RecyclerView and two optional arrow images into a picker whose items live in
 * one list owned by the view. The constructor inflates the layout, reads the velocity and arrow
 * attributes, builds the layout manager and the adapter over that list, and then wires the snap,
 * click, select and layout-change callbacks, so setupListener must run after the adapter exists.
 * Adding or removing items clears every selection, changes the list and calls update to rebind the
 * adapter. Per-item setters change one model field and then notify the adapter. Clicks scroll the
 * list one step, and through setOnItemClick they reach the caller only when the item is ready for
 * action.
 */
package com.pelderio.myrui.pickerview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.myrui.R
import unnamed.PickerAdapter
import unnamed.PickerItem
import unnamed.PickerSnapHelper
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.SnapHelper

class ScrollablePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used when the selectVelocity attribute is absent, and passed to PickerLayoutManager as
         * its last constructor argument.
         */
        private const val DEFAULT_MIN_VELOCITY = 25f
        /**
         * With the default, both arrow views are hidden in init and the adapter is built with the
         * arrow feature off.
         */
        private const val DEFAULT_ENABLE_ARROW_FEATURE = false
    }

    private var layoutManager: PickerLayoutManager
    private lateinit var pickerAdapter: PickerAdapter
    /**
     * Single backing list for the view: it is given to the adapter at construction and assigned to
     * it again by update, and lookups by id scan it and return the first match.
     */
    private val items = arrayListOf<PickerItem>()

    var pickerSelectItemListener: PickerAdapter.ItemSelectListener? = null
    var pickerActionListener: ItemActionListener? = null

    /**
     * Only setItemEnable reads this flag; while it is false, each item passed to that method is
     * forced to disabled, and items not passed keep their current state.
     */
    private var enabled = true
    var isEnabledFlag: Boolean
        get () = enabled
        set (value) { enabled = value }

    init {
        // Inflation must come first because every findViewById below, including those inside the
        // attribute block, searches this layout.
        inflate(context, R.layout.scrollable_picker_view, this)

        var velocity = DEFAULT_MIN_VELOCITY
        var enableScrollArrow = DEFAULT_ENABLE_ARROW_FEATURE
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ScrollablePickerView,
            0, 0
        ).apply {
            try {
                velocity = getFloat(R.styleable.ScrollablePickerView_selectVelocity, DEFAULT_MIN_VELOCITY)
                enableScrollArrow = getBoolean(R.styleable.ScrollablePickerView_enableScrollArrow, DEFAULT_ENABLE_ARROW_FEATURE)
                if (!enableScrollArrow) {
                    findViewById<AppCompatImageView>(R.id.scrollright).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.scrollleft).visibility = View.GONE
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
        // The field must be assigned here, before the adapter is built, because the adapter takes
        // it.
        layoutManager = PickerLayoutManager(context, RecyclerView.HORIZONTAL, false, velocity)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager

        pickerAdapter = PickerAdapter(items, pickerLayoutManager = layoutManager, enableScrollArrow = enableScrollArrow)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = pickerAdapter

        // Runs last because it uses pickerAdapter and the RecyclerView's layout manager set just
        // above.
        setupListener()
    }

    private fun setupListener() {
        findViewById<RecyclerView>(R.id.recyclerview).let { rv ->
            val layoutManager = (rv.layoutManager as PickerLayoutManager)

            attachSnapHelperWithListener(PickerSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, object : SnapOnScrollListener.SnapEventListener {
                override fun onSnapStateChange(
                    state: Int,
                    view: View
                ) {
                    // Only a settled scroll refreshes the adapter, and the callback comes only
                    // when the snap helper finds a snapped view.
                    if(state == RecyclerView.SCROLL_STATE_IDLE) {
                        pickerAdapter.updateState()
                    }
                }

                override fun onSnapPositionChange(position: Int, view: View) {}

            })

            val itemClickListener = object : PickerAdapter.ItemClickListener {
                override fun onItemClickListener(visibleItemPosition: Int, position: Int) {
                    // When scrolling is disabled, the click skips the scroll but is still passed
                    // on below.
                    if (layoutManager.isScrollEnabled) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                        // Scroll one step towards the side of the clicked item
                        when {
                            // A click on the first or last visible item pulls the list one step
                            // that way, so the clicked item moves inward; item 0 stays where it is.
                            position == firstVisibleItemPosition -> findViewById<RecyclerView>(R.id.recyclerview).
                                smoothScrollToPosition(maxOf(position - 1, 0))
                            position == lastVisibleItemPosition -> findViewById<RecyclerView>(R.id.recyclerview).
                                smoothScrollToPosition(position + 1)
                            (lastVisibleItemPosition + firstVisibleItemPosition - (position * 2)) < 0 -> findViewById<RecyclerView>(R.id.recyclerview).
                                smoothScrollToPosition(position + 1)
                            else -> findViewById<RecyclerView>(R.id.recyclerview).
                                smoothScrollToPosition(position - 1)
                        }
                    }

                    // Runs right after the scroll starts, not when it ends, and uses the adapter's
                    // item at visibleItemPosition; if that lookup is null, no one is notified.
                    pickerAdapter.getItem(visibleItemPosition)?.let { item -> pickerActionListener?.onClickItem(item) }
                }
            }

            val itemSelectListener = object : PickerAdapter.ItemSelectListener {
                override fun onSelectItemListener(pickerItem: PickerItem) {
                    // The property is read on each selection, so a listener set later, for example
                    // through setOnItemSelect, still receives events.
                    pickerSelectItemListener?.onSelectItemListener(pickerItem)
                }
            }

            val itemLayoutChangedListener = object : PickerAdapter.ItemLayoutChangedListener {
                override fun onLayoutChangedListener(hasScrollArrow: Boolean) {
                    findViewById<AppCompatImageView>(R.id.scrollleft).visibility = if (hasScrollArrow) View.VISIBLE else View.GONE
                    // Both arrows always share one visibility, and the right arrow copies the
                    // value just set on the left.
                    findViewById<AppCompatImageView>(R.id.scrollright).visibility = findViewById<AppCompatImageView>(R.id.scrollleft).visibility
                    setArrowColor(hasScrollArrow)
                }
            }

            with(pickerAdapter) {
                this.itemClickListener = itemClickListener
                this.itemSelectListener = itemSelectListener
                this.itemLayoutChangedListener = itemLayoutChangedListener
            }

            findViewById<AppCompatImageView>(R.id.scrollleft).setOnClickListener {
                // The left arrow scrolls toward the item just past the last visible one.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                findViewById<RecyclerView>(R.id.recyclerview).smoothScrollToPosition(lastVisibleItemPosition + 1)
            }

            findViewById<AppCompatImageView>(R.id.scrollright).setOnClickListener {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The right arrow scrolls toward the item before the first visible one, stopping
                // at 0.
                findViewById<RecyclerView>(R.id.recyclerview).smoothScrollToPosition(maxOf(firstVisibleItemPosition - 1, 0))
            }
        }
    }

    /**
     * The tint follows the first item's theme flag: white when isElectricTheme is set, otherwise
     * black. When arrows are shown, the list must be non-empty because first() throws on an empty
     * list.
     */
    private fun setArrowColor(hasScrollArrow: Boolean) {
        if (hasScrollArrow) {
            val isElectric = items.first().isElectricTheme
            val tintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, if (isElectric) R.color.white else R.color.black))

            ImageViewCompat.setImageTintList(findViewById<AppCompatImageView>(R.id.scrollleft), tintList)
            ImageViewCompat.setImageTintList(findViewById<AppCompatImageView>(R.id.scrollright), tintList)
        }
    }

    private fun attachSnapHelperWithListener(
        snapHelper: SnapHelper,
        behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
        onSnapListener: SnapOnScrollListener.SnapEventListener
    ) {
        // The helper is attached before the scroll listener that queries it through findSnapView
        // is added.
        snapHelper.attachToRecyclerView(findViewById(R.id.recyclerview))

        val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapListener)
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(snapOnScrollListener)
    }

    /**
     * Returns the view's own list, not a copy, so changing it directly skips resetState and
     * update.
     */
    fun getItems(): ArrayList<PickerItem> {
        return items
    }

    fun getItem(itemId: Int): PickerItem? {
        return items.find { it.itemId == itemId }
    }

    fun getItemCount(): Int {
        return items.size
    }

    fun addItem(scrollableItem: PickerItem) : PickerItem {
        resetState()
        items.add(scrollableItem)
        update()
        return scrollableItem
    }

    /**
     * Appends the elements of mlist; mlist itself is not kept.
     */
    fun addItemList(mlist: ArrayList<PickerItem>) {
        resetState()
        items.addAll(mlist)
        update()
    }

    fun removeItem(itemID: Int) {
        resetState()
        // An unknown id gives null, so nothing is removed, but selections are still cleared and
        // the adapter is still refreshed.
        val item = getItem(itemID)
        items.remove(item)
        update()
    }

    private fun resetState() {
        items.forEach { it.isSelected = false }
    }

    fun clear() {
        // Unlike the other mutators, this neither clears selections nor calls updateState; it only
        // notifies the adapter.
        items.clear()
        findViewById<RecyclerView>(R.id.recyclerview).adapter?.notifyDataSetChanged()
    }

    fun stopAllItemAnimation() = pickerAdapter.stopAllAnimation()

    fun stopItemAnimation(item: PickerItem) = pickerAdapter.stopAnimation(item)

    fun stopItemAnimation(itemID: Int) = pickerAdapter.stopAnimation(itemID)

    // start item animation with the given resource
    fun startItemAnimation(itemID: Int, lottieRowResId: Int) = pickerAdapter.startItemAnimation(itemID, lottieRowResId)

    // start item animation with resource defined in model
    fun startItemAnimation(itemID: Int) = getItem(itemID)?.let { pickerAdapter.startItemAnimation(itemID, it.lottieRowResId) }

    fun launchOngoingAnimBtn(itemID: Int, stringReason: String?) = getItem(itemID)?.let { pickerAdapter.launchOngoingAnimBtn(itemID, it.lottieRowResId, stringReason ?: "") }

    fun setItemDrawable(itemID: Int, resDrawableId: Int) = pickerAdapter.setItemDrawable(itemID, resDrawableId)

    fun isScrollEnabled() = layoutManager.isScrollEnabled

    /**
     * Gives null when no item has this id.
     */
    fun isItemAnimating(itemID: Int) = getItem(itemID)?.isAnimated

    enum class ItemState { ANIMATED, IDLE }

    fun getItemState(itemID: Int): ItemState {
        // Both null (unknown id) and false map to IDLE.
        return when (isItemAnimating(itemID)) {
            true -> ItemState.ANIMATED
            else -> ItemState.IDLE
        }
    }

    fun isItemReadyForAction(itemID: Int): Boolean {
        // The id must exist because !! throws otherwise. An item is ready when it is enabled and
        // IDLE and, while scrolling is on, also selected; for example, an enabled, idle,
        // unselected item is ready only if scrolling is off.
        return with (getItem(itemID)!!) {
            isEnabled && (
                    (isSelected && isScrollEnabled()) or
                        !isScrollEnabled()
                    ) and
                    (getItemState(itemID) == ItemState.IDLE)
        }
    }

    fun setItemEnable(itemID: Int, isEnable: Boolean) {
        // The model is changed only when the id exists, but the adapter is notified in every case.
        getItem(itemID)?.isEnabled = if (!enabled) false else isEnable
        pickerAdapter.notifyDataSetChanged()
    }

    fun setItemLabelColor(itemID: Int, color: Int) {
        getItem(itemID)?.itemColor = color
        pickerAdapter.notifyDataSetChanged()
    }

    fun isAnimationOngoing(itemID: Int): Boolean = getItem(itemID)?.isAnimated ?: false

    /**
     * Setting the adapter again makes the RecyclerView rebind its views from the current list
     * before updateState runs.
     */
    private fun update() {
        pickerAdapter.itemList = items
        findViewById<RecyclerView>(R.id.recyclerview).adapter = pickerAdapter
        pickerAdapter.updateState()
    }

    fun setItemLabel(itemID: Int, label: String) {
        getItem(itemID)?.label = label
        pickerAdapter.notifyDataSetChanged()
    }

    fun setOnItemSelect(selectListener: (PickerItem) -> Unit) {
        this.pickerSelectItemListener = object : PickerAdapter.ItemSelectListener {
            override fun onSelectItemListener(pickerItem: PickerItem) = selectListener.invoke(pickerItem)
        }
    }

    /**
     * Each item causes its own notifyDataSetChanged through setItemEnable.
     */
    fun disableAllFeatures() = items.forEach {
        setItemEnable(it.itemId, false)
    }

    fun setOnItemClick(selectListener: (PickerItem) -> Unit ) {
        this.pickerActionListener = object : ScrollablePickerView.ItemActionListener {
            override fun onClickItem(pickerItem: PickerItem) {
                // Clicks on items that are not ready for action are dropped without calling the
                // lambda.
                if (isItemReadyForAction(pickerItem.itemId)) selectListener(pickerItem)
            }
        }
    }

    interface ItemActionListener {
        fun onClickItem(pickerItem: PickerItem)
    }
}

package com.pelderio.myrui.status

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.pelderio.myrui.R
import com.pelderio.myrui.status.items.StatusItem
import com.pelderio.myrui.status.items.StatusItemType
import unnamed.StatusChangeListener
import unnamed.StatusPanelBinding
import unnamed.StatusResource
import unnamed.StatusResourceState
import unnamed.getColor
import unnamed.setBackgroundColor

/**
 * Small custom view responsible for all Paired Car
 */
class StatusPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), StatusChangeListener {

    private var dynamicMileageItem: StatusItem? = null
    private var fuelAutonomyItem: StatusItem? = null
    private var manualMileageItem: StatusItem? = null
    private var lockUnlockItem: StatusItem? = null
    private var plugUnplugItem: StatusItem? = null

    /**
     * Inflated and attached to this view at construction, so the binding's children exist before
     * any property below reads them.
     */
    private val binding: StatusPanelBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_status_panel, this, true
    )

    /**
     * Each action stores the slot view in the matching typed field, so the listener callbacks and
     * getters reach whichever slot shows that type.
     */
    private val statusItemActions: Map<StatusItemType, (StatusItem) -> Unit> = mapOf(
        Pair(
            StatusItemType.DYNAMIC_MILEAGE_STATUS,
            { item: StatusItem ->
                dynamicMileageItem = item
                dynamicMileageItem?.statusItemType = StatusItemType.DYNAMIC_MILEAGE_STATUS
            }),
        Pair(
            StatusItemType.FUEL_AUTONOMY_STATUS, { item: StatusItem ->
                fuelAutonomyItem = item
                fuelAutonomyItem?.statusItemType = StatusItemType.FUEL_AUTONOMY_STATUS
            }),
        Pair(
            StatusItemType.MANUAL_MILEAGE_STATUS, { item: StatusItem ->
                manualMileageItem = item
                manualMileageItem?.statusItemType = StatusItemType.MANUAL_MILEAGE_STATUS
                // Self-assignment re-runs the setter so a callback set before the item was bound
                // is pushed onto the newly bound item.
                onManualMileageClicked = onManualMileageClicked
            }),
        Pair(
            StatusItemType.LOCK_UNLOCK_STATUS, { item: StatusItem ->
                lockUnlockItem = item
                lockUnlockItem?.statusItemType = StatusItemType.LOCK_UNLOCK_STATUS
            }),
        Pair(
            StatusItemType.PLUG_UNPLUG_STATUS, { item: StatusItem ->
                plugUnplugItem = item
                plugUnplugItem?.statusItemType = StatusItemType.PLUG_UNPLUG_STATUS
            })
    )

    /**
     * These are read from the binding once; reassigning them does not change which views the items
     * setter fills.
     */
    var statusItem0: StatusItem = binding.firstItem
    var statusItem1: StatusItem = binding.secondItem
    var statusItem2: StatusItem = binding.thirdItem

    /**
     * The default is not passed through the setter, so no theme background or colors are applied
     * until theme is assigned.
     */
    var theme: ThemeType = ThemeType.THERMAL
        set(value) {
            field = value
            // Throws IllegalArgumentException for a theme without a DefaultThemeResources entry,
            // after field has already been updated.
            setThemeBackground(DefaultThemeResources.getDefaultStatusResourceFromItem(theme).backgroundRes)
            setThemeColors(
                DefaultThemeResources.getDefaultStatusResourceFromItem(theme).iconTextColorRes,
                DefaultThemeResources.getDefaultStatusResourceFromItem(theme).separatorColorRes
            )
        }

    /**
     * Only the first three types are used; extra entries are ignored.
     */
    var items: List<StatusItemType> = emptyList()
        set(list) {
            field = list
            // Cloned from the current layout so the changes below are applied on top of the
            // existing constraints.
            val cs = ConstraintSet()
            cs.clone(this)

            manualMileageItem?.onItemClicked = null
            dynamicMileageItem = null
            fuelAutonomyItem = null
            manualMileageItem = null
            lockUnlockItem = null
            plugUnplugItem = null
            visibility = View.VISIBLE

            when {
                // An empty list hides the panel; any other list shows it again.
                list.isEmpty() -> visibility = View.GONE
                list.size == 1 -> {
                    // Types missing from statusItemActions leave their slot unbound; the typed
                    // fields from an earlier list are cleared above.
                    statusItemActions[list[0]]?.invoke(statusItem0)
                    cs.removeFromHorizontalChain(R.id.statusItem1)
                    cs.removeFromHorizontalChain(R.id.statusItem2)
                    cs.clear(R.id.middleSeparator)
                    cs.clear(R.id.rightSeparator)
                    cs.clear(R.id.leftSeparator)
                }
                list.size == 2 -> {
                    statusItemActions[list[0]]?.invoke(statusItem0)
                    statusItemActions[list[1]]?.invoke(statusItem1)
                    cs.removeFromHorizontalChain(R.id.statusItem2)
                    cs.clear(R.id.rightSeparator)
                    cs.clear(R.id.leftSeparator)
                }
                else -> {
                    statusItemActions[list[0]]?.invoke(statusItem0)
                    statusItemActions[list[1]]?.invoke(statusItem1)
                    statusItemActions[list[2]]?.invoke(statusItem2)
                    cs.clear(R.id.middleSeparator)
                }
            }

            // Applying the set after the when branches commits all constraint changes in one pass.
            cs.applyTo(this)
        }

    /**
     * Set background image for middle section
     */
    private fun setThemeBackground(@DrawableRes backgroundMiddleSectionResId: Int) {
        binding.icon.setImageResource(backgroundMiddleSectionResId)
    }

    /**
     * Set colors associated to texts and icons for theme change
     */
    private fun setThemeColors(@ColorRes textsIconsColor: Int, @ColorRes separatorsColor: Int) {
        setColorsForIconsAndText(textsIconsColor)
        setColorsForSeparators(separatorsColor)
    }

    /**
     * Set color associated with the separators colored
     */
    private fun setColorsForSeparators(@ColorRes separatorsColor: Int) {
        // Separators are recolored together; the list order does not affect the result.
        listOf<View>(binding.secondRow, binding.firstRow, binding.thirdRow)
            .setBackgroundColor(getColor(separatorsColor))
    }

    /**
     * Set colors for all text and icons
     */
    private fun setColorsForIconsAndText(@ColorRes textsIconsColorRes: Int) {
        // All three slots are recolored, including ones hidden by the items setter.
        statusItem0.setColor(getColor(textsIconsColorRes))
        statusItem1.setColor(getColor(textsIconsColorRes))
        statusItem2.setColor(getColor(textsIconsColorRes))
    }

    /**
     * Response for the status listener method for manual mileage change
     */
    override fun onManualMileageChanged(response: StatusResourceState): Unit? =
        manualMileageItem?.setStatusResource(response)

    /**
     * Response for the status listener method for dynamic mileage change
     */
    override fun onDynamicMileageChanged(response: StatusResourceState): Unit? =
        dynamicMileageItem?.setStatusResource(response)

    /**
     * Response for the status listener method for fuel autonomy change
     */
    override fun onFuelAutonomyChange(response: StatusResourceState): Unit? =
        fuelAutonomyItem?.setStatusResource(response)

    /**
     * Response for the status listener method for lock unlock change
     */
    override fun onLockUnlockChanged(response: StatusResourceState): Unit? =
        lockUnlockItem?.setStatusResource(response)

    /**
     * Response for the status listener method for plugged unplugged change
     */
    override fun onPluggedUnpluggedChanged(response: StatusResourceState): Unit? =
        plugUnplugItem?.setStatusResource(response)

    /**
     * Get response for the manual mileage
     */
    fun getCurrentManualMileageResourceStatus(): StatusResource? {
        // This is null until a list containing MANUAL_MILEAGE_STATUS has been assigned to items.
        return manualMileageItem?.statusResource
    }

    /**
     * Get response for the dynamic mileage
     */
    fun getCurrentDynamicMileageResourceStatus(): StatusResource? {
        return dynamicMileageItem?.statusResource
    }

    /**
     * Get response for the fuel autonomy
     */
    fun getCurrentFuelAutonomyResourceStatus(): StatusResource? {
        return fuelAutonomyItem?.statusResource
    }

    /**
     * Get response for th lock & unlock information
     */
    fun getCurrentLockUnlockResourceStatus(): StatusResource? {
        return lockUnlockItem?.statusResource
    }

    /**
     * Get response for the charge information
     */
    fun getCurrentPluggedUnpluggedResourceStatus(): StatusResource? {
        return plugUnplugItem?.statusResource
    }

    /**
     * Callback associated with the manual mileage status item
     */
    @SuppressLint("ClickableViewAccessibility")
    var onManualMileageClicked: (() -> Unit)? = null
        set(value) {
            // When no manual mileage item is bound yet, only the field is stored; binding that
            // item later re-applies it.
            manualMileageItem?.onItemClicked = value
            field = value
        }
}

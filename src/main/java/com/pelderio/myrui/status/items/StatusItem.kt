/*
 * Compound view that shows one status as an icon plus a text label inflated from a layout. Setting
 * statusItemType loads that type's placeholder from DefaultStatusResources and decides whether the
 * item is clickable. Later updates arrive as StatusResourceState objects, which call back into the
 * internal setters to swap icon and text. The current StatusResource is kept and edited in place,
 * so an update without an icon keeps the icon already shown.
 */
package com.pelderio.myrui.status.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelderio.myrui.R
import unnamed.StatusItemBinding
import unnamed.StatusResource
import unnamed.StatusResourceState
import unnamed.isClickable
import unnamed.setOnClickListener

class StatusItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: StatusItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_status_item, this, true)
    private val statusIcon: AppCompatImageView = binding.icon
    private val statusText: TextView = binding.label

    var onItemClicked: (() -> Unit)? = null

    private var clickable: Boolean = false

    var statusItemType: StatusItemType = StatusItemType.PLUG_UNPLUG_STATUS
        set(value) {
            field = value
            setDefaultStatusResource(field)
            // Only the manual-mileage item reacts to clicks; onItemClicked is read when the click
            // happens, so it may be assigned before or after this setter.
            clickable = value == StatusItemType.MANUAL_MILEAGE_STATUS

            setOnClickListener(
                isClickable(
                    listOf(statusIcon, statusText),
                    clickable
                ), clickable
            ) { onItemClicked?.invoke() }
        }

    /**
     * Holds the placeholder for the initial type, but the icon and label are not drawn from it
     * until statusItemType is assigned, because a property's initial value bypasses its setter.
     */
    var statusResource: StatusResource = DefaultStatusResources.getDefaultStatusResourceFromItem(statusItemType)
        private set

    init {
        // The selected state is what lets a TextView run a marquee when the layout asks for one.
        statusText.isSelected = true
    }

    /**
     * The state object decides which internal setter to call, passing this view back to it.
     */
    fun setStatusResource(response: StatusResourceState) {
        response.setStatusResource(this)
    }

     internal fun setStatusResource(value: StatusResource) {
        if (value.iconRes == null) {
            // If the statusResource does not specify an icon resource, simply keep the old one (might be a placeholder one)
            value.iconRes = statusResource.iconRes
        }
        statusResource = value

        statusResource.iconRes?.also { setIconResource(it) }
        setStatusText(statusResource.textStatus)
    }

    private fun setDefaultStatusResource(statusType: StatusItemType) {
        setStatusResource( DefaultStatusResources.getDefaultStatusResourceFromItem(statusType))
    }

    private fun setIconResource(@DrawableRes iconRes: Int) {
        statusIcon.setImageResource(iconRes)
    }

    internal fun setStatusText(statusText: String) {
        this.statusText.text = statusText
        // Also writes into the current StatusResource so its text matches what is on screen.
        statusResource.textStatus = statusText
    }

    fun setColor(@ColorInt color: Int){
        statusText.setTextColor(color)
        // Plug/unplug icons keep their own drawable colors; every other type gets the text color
        // as a filter.
        if (!isPlugUnplugType()) {
            statusIcon.setColorFilter(color)
        }
    }

    fun isPlugUnplugType() : Boolean = statusItemType == StatusItemType.PLUG_UNPLUG_STATUS
}

package com.pelderio.myrui.pickerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: SnapEventListener? = null) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    interface SnapEventListener {
        fun onSnapStateChange(state: Int, view: View)
        fun onSnapPositionChange(position: Int, view: View)
    }

    /**
     * Every scroll state change is forwarded whatever the behavior setting is; the behavior value
     * is stored but not read here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        notifySnapStateChange(recyclerView, newState)
    }

    /**
     * Nothing is reported when the snap helper finds no snapped view, for example when the list is
     * empty.
     */
    private fun notifySnapStateChange(recyclerView: RecyclerView, newState: Int) {
        snapHelper.findSnapView(recyclerView.layoutManager)?.let { snappedView -> onSnapPositionChangeListener?.onSnapStateChange(newState, snappedView) }
    }
}

/*
 * Turns RecyclerView scroll callbacks into snap events by asking the SnapHelper which view is
 * currently snapped. Every scroll state change is forwarded together with that view. Position
 * changes are reported either on each scroll or only when scrolling settles, depending on
 * behavior, and only when the snapped adapter position differs from the last one reported.
 */
package com.pelderio.myrui.pickerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: SnapEventListener? = null) : RecyclerView.OnScrollListener() {

    /**
     * Because this starts at NO_POSITION, the first valid snap is always reported, and after that
     * a repeat of the same position is dropped.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    interface SnapEventListener {
        fun onSnapStateChange(state: Int, view: View)
        fun onSnapPositionChange(position: Int, view: View)
    }

    /**
     * Every scroll state change is forwarded whatever the behavior setting is; position changes
     * are reported here only when the behavior is NOTIFY_ON_SCROLL_STATE_IDLE.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        notifySnapStateChange(recyclerView, newState)
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        // With no layout manager or no snapped view, for example in an empty list, nothing is
        // reported and snapPosition stays as it was.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position, snapView)
        }
    }

    private fun notifySnapStateChange(recyclerView: RecyclerView, newState: Int) {
        // A state change is dropped when no view is snapped, so listeners never get a state
        // without a view.
        snapHelper.findSnapView(recyclerView.layoutManager)?.let { snappedView -> onSnapPositionChangeListener?.onSnapStateChange(newState, snappedView) }
    }
}

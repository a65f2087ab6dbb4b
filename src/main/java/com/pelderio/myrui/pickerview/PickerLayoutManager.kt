/*
 * A LinearLayoutManager whose horizontal scrolling can be switched off and whose smooth scrolls
 * run at a pace set by velocity. Each smoothScrollToPosition call builds a new scroller, targets
 * the position and starts it.
 */
package com.pelderio.myrui.pickerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class PickerLayoutManager(context: Context,
                          orientation: Int,
                          reverseLayout: Boolean,
                          val velocity: Float = PickerLayoutManager.MEDIUM_VELOCITY)
    : LinearLayoutManager(context, orientation, reverseLayout) {
    var isScrollEnabled = true

    /**
     * Only horizontal scrolling depends on isScrollEnabled; vertical scrolling keeps the
     * LinearLayoutManager behavior.
     */
    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This is milliseconds per pixel. With the default 25f at 480 dpi, each pixel
                // takes 25 / 480 ≈ 0.052 ms, so a larger velocity scrolls more slowly.
                return velocity / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        const val MEDIUM_VELOCITY = 25f
    }
}

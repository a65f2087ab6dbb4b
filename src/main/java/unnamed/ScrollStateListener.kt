package unnamed

/**
 * Receives scroll progress as a percentage plus top and end events.
 */
interface ScrollStateListener {
    /**
     * To override to get the current percentage of scrolling made.
     *
     * @param percentage the percentage of scroll made
     */
    fun onScrollChanged(percentage: Int)

    /**
     * Called when the scroll is at its top.
     */
    fun onMinScrolled()

    /**
     * Called when the scroll is at its end.
     */
    fun onMaxScrolled()
}

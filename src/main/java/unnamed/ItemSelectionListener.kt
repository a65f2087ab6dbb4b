/*
 * Callback carrying only the new selected count, not which items were selected.
 */
package unnamed

/**
 * Told how many items of a selection list are selected after each change.
 */
interface ItemSelectionListener {
    fun nbItemSelectedChanged(nbItemSelected: Int)
}

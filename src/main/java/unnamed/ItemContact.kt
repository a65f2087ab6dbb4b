/*
 * Holds optional subtitle and label text with an action that execute() invokes.
 */
package unnamed

data class ItemContact(val subtitle: String?, val label: String?, private val exec: () -> Unit) {
    fun execute() {
        exec()
    }
}

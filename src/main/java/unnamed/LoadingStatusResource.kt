/*
 * Loading state that writes its message as the status item's text and sets nothing else.
 */
package unnamed

import com.pelderio.myrui.status.items.StatusItem

class LoadingStatusResource(private val loadingMessage: String) : StatusResourceState() {
    override fun setStatusResource(statusItem: StatusItem) {
        with(statusItem) {
            setStatusText(loadingMessage)
        }
    }
}

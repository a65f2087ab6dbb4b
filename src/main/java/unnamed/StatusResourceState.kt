/*
 * Sealed set of status states, each applying itself to a StatusItem; the factories build success
 * or loading states and return the shared error object.
 */
package unnamed

import com.pelderio.myrui.status.items.StatusItem

sealed class StatusResourceState {
    companion object {
        fun success(resource: StatusResource): StatusResourceState = SuccessStatusResource(resource)
        fun loading(loadingMessage: String): StatusResourceState = LoadingStatusResource(loadingMessage)
        fun error(): StatusResourceState = ErrorStatusResource
    }

    abstract fun setStatusResource(statusItem: StatusItem)
}

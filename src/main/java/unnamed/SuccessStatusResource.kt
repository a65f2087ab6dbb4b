/*
 * Success state that hands its whole StatusResource, icon and text, to the status item.
 */
package unnamed

import com.pelderio.myrui.status.items.StatusItem

class SuccessStatusResource(private val resource: StatusResource) : StatusResourceState() {
    override fun setStatusResource(statusItem: StatusItem) {
        statusItem.setStatusResource(resource)
    }
}

/*
 * Single shared error state that sets placeholder text on a status item and, for plug/unplug
 * items, replaces only the icon in a copy of its resource.
 */
package unnamed

import com.pelderio.myrui.status.items.PlugUnplugStatusResourceIcons
import com.pelderio.myrui.status.items.StatusItem

object ErrorStatusResource : StatusResourceState() {
    override fun setStatusResource(statusItem: StatusItem) {
        with(statusItem) {
            setStatusText("--")
            if (isPlugUnplugType()) {
                setStatusResource(statusResource.copy(iconRes = PlugUnplugStatusResourceIcons.ERROR.iconRes))
            }
        }
    }
}

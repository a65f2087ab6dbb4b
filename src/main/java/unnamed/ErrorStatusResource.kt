package unnamed

import com.pelderio.myrui.status.items.PlugUnplugStatusResourceIcons
import com.pelderio.myrui.status.items.StatusItem

object ErrorStatusResource : StatusResourceState() {
    /**
     * The placeholder "--" replaces the text, and only plug/unplug items also switch to the error
     * icon.
     */
    override fun setStatusResource(statusItem: StatusItem) {
        with(statusItem) {
            statusText = "--"
            if (isPlugUnplugType) {
                statusResource = statusResource.copy(iconRes = PlugUnplugStatusResourceIcons.ERROR.iconRes)
            }
        }
    }
}

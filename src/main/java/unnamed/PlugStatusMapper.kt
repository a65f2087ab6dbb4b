/*
 * Maps a nullable PlugStatus to its UI value, with both null and PLUG_ERROR giving ERROR. The when
 * is exhaustive, so a new PlugStatus constant must be mapped here.
 */
package unnamed

import com.accenture.myrenault.features.carstatus.paired.modelUI.PlugStatusUI
import renault.glue.kamareon.models.battery.entity.PlugStatus

fun PlugStatus?.toPlugStatusUI(): PlugStatusUI {
    return when (this) {
        PlugStatus.PLUG_ERROR, null -> PlugStatusUI.ERROR
        PlugStatus.PLUGGED -> PlugStatusUI.PLUGGED
        PlugStatus.UNPLUGGED -> PlugStatusUI.UNPLUGGED
        PlugStatus.PLUG_UNKNOWN -> PlugStatusUI.PLUG_UNKNOWN
    }
}

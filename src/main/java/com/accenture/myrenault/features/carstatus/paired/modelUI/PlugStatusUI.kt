/*
 * Turns a plug state into a StatusResourceState for the plug/unplug status item. PLUGGED and
 * UNPLUGGED both go through makeStatus, each with its own wording key and icon. ERROR yields the
 * error state, and PLUG_UNKNOWN returns a success state built from the default plug resources.
 */
package com.accenture.myrenault.features.carstatus.paired.modelUI

import com.pelderio.myrui.status.items.DefaultStatusResources
import com.pelderio.myrui.status.items.PlugUnplugStatusResourceIcons
import unnamed.StatusItemResponseFactory
import unnamed.StatusResource
import unnamed.StatusResourceState
import unnamed.getOrKey

enum class PlugStatusUI : StatusItemResponseFactory {
    /**
     * The wording map is ignored for this state.
     */
    ERROR {
        override fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState {
            return StatusResourceState.error()
        }
    },

    PLUGGED {
        override fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState {
            return makeStatus(
                    wording,
                    "carpage_charge_button_plugged",
                    PlugUnplugStatusResourceIcons.PLUGGED.iconRes
            )
        }
    },

    UNPLUGGED {
        override fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState {
            return makeStatus(
                    wording,
                    "carpage_charge_button_unplugged",
                    PlugUnplugStatusResourceIcons.UNPLUGGED.iconRes
            )
        }
    },

    /**
     * This state is reported as success rather than error, using the default icon and text without
     * consulting the wording map.
     */
    PLUG_UNKNOWN {
        override fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState {
            return StatusResourceState.success(
                    StatusResource(
                            DefaultStatusResources.PLUG_UNPLUG_DEFAULT_RESOURCES.iconRes,
                            DefaultStatusResources.PLUG_UNPLUG_DEFAULT_RESOURCES.textStatus
                    )
            )
        }
    };

    /**
     * The label text comes from wording.getOrKey(label), and the method is protected so that only
     * the enum's own constants call it.
     */
    protected fun makeStatus(wording: Map<String, String>, label: String, icon: Int): StatusResourceState {
        return StatusResourceState.success(StatusResource(icon, wording.getOrKey(label)))
    }
}

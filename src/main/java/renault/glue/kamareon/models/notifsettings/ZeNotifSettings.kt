/*
 * Wraps an optional list of notification setting items for JSON mapping.
 */
package renault.glue.kamareon.models.notifsettings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZeNotifSettings(
    val settings: List<ZeNotifSettingsItem>? = null,
)

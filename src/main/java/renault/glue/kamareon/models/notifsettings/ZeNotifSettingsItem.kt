/*
 * One notification setting: an optional message key with email, push and SMS flags, where only sms
 * is mutable.
 */
package renault.glue.kamareon.models.notifsettings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZeNotifSettingsItem(
    val email: Boolean? = null,
    val messageKey: String? = null,
    val pushApp: Boolean? = null,
    var sms: Boolean? = null,
)

/*
 * Describes a banner as a BannerType plus an optional message, with companion factories for the
 * banner types used. Factories that take no text leave the message empty, and those that take one
 * turn null into an empty string, so message is never null.
 */
package unnamed

import com.accenture.bradeza.utils.BannerType

data class MessageBanner(
    val bannerType: BannerType,
    val message: CharSequence = "",
    private val hasLongDuration: Boolean = false,
) {

    companion object {
        @JvmStatic
        fun airPlane() = MessageBanner(bannerType = BannerType.AIRPLANE)
        @JvmStatic
        fun error(message: CharSequence?) = MessageBanner(bannerType = BannerType.ERROR, message = message ?: "")
        @JvmStatic
        fun success(message: String?) = MessageBanner(bannerType = BannerType.SUCCESS, message = message ?: "")
        @JvmStatic
        fun warning(message: String?) = MessageBanner(bannerType = BannerType.WARNING, message = message ?: "")
        @JvmStatic
        fun info(message: String?) = MessageBanner(bannerType = BannerType.INFO, message = message ?: "")
        @JvmStatic
        fun oops() = MessageBanner(bannerType = BannerType.OOPS)
        /**
         * The message is optional here, so error500() with no argument gives an ERROR_500 banner
         * with an empty message.
         */
        @JvmStatic
        fun error500(message: String? = null) = MessageBanner(bannerType = BannerType.ERROR_500, message = message ?: "", )
        @JvmStatic
        fun noData() = MessageBanner(bannerType = BannerType.NO_DATA)
        @JvmStatic
        fun noLocation() = MessageBanner(bannerType = BannerType.NO_LOCATION)
    }
}

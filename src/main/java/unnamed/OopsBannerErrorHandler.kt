/*
 * Error display handler whose message is the wording found through getOrKey for banner_title_oups.
 */
package unnamed

import com.pelderio.shared.errorhandling.ErrorDisplayHandler

class OopsBannerErrorHandler : ErrorDisplayHandler {
    override fun getErrorMessage(wording: Map<String, String>): String = wording.getOrKey("banner_title_oups")
}

/*
 * Maps a numeric sign-up or sign-in error code to a wording key, then returns the popup title and
 * that message joined by a newline.
 */
package unnamed

class SignupErrorMessages {

    companion object {

        /**
         * Resolve the error message depending on the code.
         *
         * @return String.
         */
        @JvmStatic
        fun errorMessage(wording: Map<String, String>, code: Int?): String {
            // Codes 1040012 and 400003 share one key, and a null or unlisted code falls back to
            // "banner_title_500". A missing wording entry shows its key instead: for example, code
            // 403042 with empty wording gives the title key, a newline, then
            // "signin_fail_credentials".
            val errorMsg = when (code) {
                403042 -> "signin_fail_credentials"
                403120 -> "signin_fail_attempt"
                1040007 -> "signup_error1040007"
                1040008 -> "signup_error1040008"
                1040009 -> "signup_error1040009"
                1040010 -> "signup_error1040010"
                1040011 -> "signup_error1040011"
                1040012, 400003 -> "signup_error1040012"
                1040013 -> "signup_error1040013"
                1040014 -> "signup_error1040014"
                999999999 -> "generic_nodata"
                else -> "banner_title_500"
            }
            return "${wording.getOrKey("signup_account_create_error_popup_title")}\n${wording.getOrKey(errorMsg)}"
        }
    }
}

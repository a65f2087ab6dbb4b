/*
 * Enumerates banner kinds, from general message levels to specific error states.
 */
package com.accenture.bradeza.utils

enum class BannerType {
    INFO,
    WARNING,
    ERROR,
    SUCCESS,
    NO_DATA,
    OOPS,
    ERROR_500,
    NO_LOCATION,
    AIRPLANE
}

/*
 * Lists the verification outcomes; FAILED_VERIFICATION and ERROR are the only ones whose
 * isFinalState is false, and the other six are true.
 */
package com.pelderio.security.safetynet.models

enum class SecurityInfo(val isFinalState: Boolean) {
    GOOGLE_PLAY_UNAVAILABLE(isFinalState = true),
    FAILED_VERIFICATION(isFinalState = false),
    ERROR(isFinalState = false),
    DEBUG(isFinalState = true),
    UNVERIFIED_PHONE(isFinalState = true),
    CERTIFIED_PHONE(isFinalState = true),
    UNROOTED_PHONE(isFinalState = true),
    ROOTED_PHONE(isFinalState = true)
}

package com.pelderio.personrepo.models

import java.io.Serializable
import unnamed.foa

/**
 * All four fields are nullable with no defaults, so every value must be passed, though null is
 * allowed.
 */
data class GEmail(
    @foa("emailValue")
    var emailValue: String?,
    @foa("emailType")
    var emailType: String?,
    @foa("creationDate")
    var creationDate: String?,
    @foa("modificationDate")
    var modificationDate: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 20909455550440994L
    }
}

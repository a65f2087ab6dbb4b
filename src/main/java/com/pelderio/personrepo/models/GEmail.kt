/*
 * Email entry model mapped by Gson to the annotated JSON names; no field has a default, so each
 * must be passed, though any may be null.
 */
package com.pelderio.personrepo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GEmail(
    @SerializedName("emailValue")
    var emailValue: String?,
    @SerializedName("emailType")
    var emailType: String?,
    @SerializedName("creationDate")
    var creationDate: String?,
    @SerializedName("modificationDate")
    var modificationDate: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 20909455550440994L
    }
}

/*
 * Account record whose fields Gson maps from the named JSON keys. It is Serializable and sets a
 * fixed serialVersionUID, so Java serialization does not rely on a computed one.
 */
package com.pelderio.personrepo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GAccount(
        @SerializedName("accountId") var accountId: String?,
        @SerializedName("country") var country: String?,
        @SerializedName("accountType") var accountType: String?,
        @SerializedName("relationType") var relationType: String?,
        @SerializedName("accountStatus") var accountStatus: String?) : Serializable {

    companion object {
        private const val serialVersionUID = 5464891005464136614L
    }
}

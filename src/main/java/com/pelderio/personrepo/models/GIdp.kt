/*
 * Record of an idp entry, mapped by Gson to the annotated JSON names and storable by Java
 * serialization.
 */
package com.pelderio.personrepo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GIdp(
    @SerializedName("idpId")
    var idpId: String?,

    @SerializedName("idpType")
    var idpType: String?,

    @SerializedName("idpStatus")
    var idpStatus: String?,

    @SerializedName("termsConditionAcceptance")
    var termsConditionAcceptance: Boolean?,

    @SerializedName("termsConditionLastAcceptanceDate")
    var termsConditionLastAcceptanceDate: String?,

    @SerializedName("termsConditionLastModificationDate")
    var termsConditionLastModificationDate: String?,

    @SerializedName("login")
    var login: String?,

    @SerializedName("loginType")
    var loginType: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 164450459524891661L
    }
}

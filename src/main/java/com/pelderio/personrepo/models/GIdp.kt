package com.pelderio.personrepo.models

import java.io.Serializable
import unnamed.foa

/**
 * Every field is nullable and has no default, so callers must pass all eight values.
 * termsConditionAcceptance is a nullable Boolean, so null stays distinct from false.
 */
data class GIdp(
    @foa("idpId")
    var idpId: String?,

    @foa("idpType")
    var idpType: String?,

    @foa("idpStatus")
    var idpStatus: String?,

    @foa("termsConditionAcceptance")
    var termsConditionAcceptance: Boolean?,

    @foa("termsConditionLastAcceptanceDate")
    var termsConditionLastAcceptanceDate: String?,

    @foa("termsConditionLastModificationDate")
    var termsConditionLastModificationDate: String?,

    @foa("login")
    var login: String?,

    @foa("loginType")
    var loginType: String?
) : Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable while the field set is unchanged.
     */
    companion object {
        private const val serialVersionUID = 164450459524891661L
    }
}

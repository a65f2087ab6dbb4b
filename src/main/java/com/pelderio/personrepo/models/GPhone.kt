package com.pelderio.personrepo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Telephone
 */
data class GPhone(
    /** numero telephonique entier */
    @SerializedName("phoneValue")
    var phoneValue: String? = null,
    /** type de telephone */
    @SerializedName("phoneType")
    var phoneType: String? = null,
    /** code de region */
    @SerializedName("areaCode")
    var areaCode: String? = null,
    /** date de creation */
    @SerializedName("creationDate")
    var creationDate: String? = null,
    /** date de modification */
    @SerializedName("modificationDate")
    var modificationDate: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 464618112463633644
    }

    /**
     * Force le type LAND et retourne une liste mutable contenant ce GPhone
     */
    fun toPatchString(): List<GPhone> {
        // This overwrites the caller's phone type, so a MOBILE phone passed here becomes LAND on
        // the same object.
        phoneType = "LAND"
        // The list holds this same instance, so later edits to either show in both.
        return mutableListOf(this)
    }
}

/*
 * Postal address model that Gson reads and writes under the annotated JSON names, and that Java
 * serialization can also store.
 */
package com.pelderio.personrepo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GAddress(
    @SerializedName("addressType")
    var addressType: String? = "",
    @SerializedName("addressLine1")
    var addressLine1: String? = "",
    @SerializedName("postalCode")
    var postalCode: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("region")
    var region: String? = "",
    @SerializedName("country")
    var country: String? = "",
) : Serializable {

    /**
     * Overwrites addressType and country on this same object rather than on a copy, then returns a
     * one-element list holding it.
     */
    fun toPatchString(): List<GAddress> {
        addressType="MAIN"
        country="FR"
        val listParams = mutableListOf<GAddress>()
        listParams.add(this)
        return listParams

    }

    companion object {
        private const val serialVersionUID = 1549044699299494214L
    }

}

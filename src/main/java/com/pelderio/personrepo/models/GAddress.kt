package com.pelderio.personrepo.models

import java.io.Serializable
import unnamed.foa

data class GAddress(
    @foa("addressType")
    var addressType: String? = "",
    @foa("addressLine1")
    var addressLine1: String? = "",
    @foa("postalCode")
    var postalCode: String? = "",
    @foa("city")
    var city: String? = "",
    @foa("region")
    var region: String? = "",
    @foa("country")
    var country: String? = "",
) : Serializable {

    /**
     * Mutates this instance, overwriting addressType with "MAIN" and country with "FR" before
     * wrapping it. Returns a one-element list holding this same object, so later edits to it show
     * in the list.
     */
    fun toPatchString(): List<GAddress> {
        addressType="MAIN"
        country="FR"
        val listParams = mutableListOf<GAddress>()
        listParams.add(this)
        return listParams

    }

    companion object {
        /**
         * Fixed serialVersionUID keeps Java serialization compatible while the field set is
         * unchanged.
         */
        private const val serialVersionUID = 1549044699299494214L
    }

}

/*
 * Gson-mapped group of agreements under one scope type. It can be serialized along with its
 * Agreement elements.
 */
package com.pelderio.personrepo.sharedmodels.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Consent(
    @SerializedName("scopeType")
    val scopeType: String,
    @SerializedName("agreements")
    val agreements: List<Agreement>
) : Serializable
{
    companion object{
        private const val serialVersionUID = 427117262056720790L
    }
}

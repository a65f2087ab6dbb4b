/*
 * Gson-mapped agreement entry that can be Java-serialized. `displayValue` may be null.
 */
package com.pelderio.personrepo.sharedmodels.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Agreement(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("displayValue")
    val displayValue: String?
) : Serializable
{
    companion object{
        /**
         * A fixed ID stops Java serialization from deriving one from the class shape.
         */
        private const val serialVersionUID = 139750333295567054L
    }
}

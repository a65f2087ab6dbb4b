package com.pelderio.personrepo.sharedmodels.request

import unnamed.foa
import java.io.Serializable

/**
 * Groups the agreements of one scope type within a purpose.
 */
data class Consent(
    @foa("scopeType")
    val scopeType: String,
    @foa("agreements")
    val agreements: List<Agreement>
) : Serializable
{
    companion object{
        private const val serialVersionUID = 427117262056720790L
    }
}

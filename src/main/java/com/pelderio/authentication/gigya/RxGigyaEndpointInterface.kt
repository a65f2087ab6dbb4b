package com.pelderio.authentication.gigya

import com.pelderio.authentication.gigya.models.GLoginResponse
import unnamed.hgr
import unnamed.jig
import unnamed.jih
import unnamed.jin
import unnamed.jir

interface RxGigyaEndpointInterface {

    /**
     * Every login parameter comes from the fields map. Nothing else is added here.
     */
    @jih
    @jir("/accounts.login")
    @jin("accept: application/json")
    fun login(@jig fields: Map<String, String>): hgr<GLoginResponse>

}

/*
 * Open login exception whose message embeds the code, giving "Error code null" when absent.
 */
package com.pelderio.shared.errorhandling.gigya

open class GigyaLoginError(val errorCode: Int?) : RuntimeException("Error code $errorCode")

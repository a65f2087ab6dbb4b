package com.pelderio.shared.exceptions

import okhttp3.ResponseBody as iyv

/**
 * Extends Throwable rather than Exception; the response body defaults to null.
 */
class UnsuccessfulResponseException(val responseBody: iyv? = null): Throwable()

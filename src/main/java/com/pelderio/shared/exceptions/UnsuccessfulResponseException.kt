package com.pelderio.shared.exceptions

import unnamed.iyv

/**
 * Extends Throwable rather than Exception; the response body defaults to null.
 */
class UnsuccessfulResponseException(val responseBody: iyv? = null): Throwable()

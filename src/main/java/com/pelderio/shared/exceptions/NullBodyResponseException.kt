package com.pelderio.shared.exceptions

import retrofit2.Response as jhm

/**
 * Extends Throwable directly, so catch blocks for Exception will not catch it.
 */
class NullBodyResponseException(val response: jhm<*>): Throwable()

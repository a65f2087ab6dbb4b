/*
 * Carries a Retrofit response; as a plain Throwable, catch (Exception) handlers miss it.
 */
package com.pelderio.shared.exceptions

import retrofit2.Response

class NullBodyResponseException(val response: Response<*>): Throwable()

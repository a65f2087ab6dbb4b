/*
 * Plain Throwable carrying an optional OkHttp response body, null when none is given.
 */
package com.pelderio.shared.exceptions

import okhttp3.ResponseBody

class UnsuccessfulResponseException(val responseBody: ResponseBody? = null): Throwable()

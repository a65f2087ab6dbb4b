package com.pelderio.shared.exceptions

import unnamed.jhm

/**
 * Extends Throwable directly, so catch blocks for Exception will not catch it.
 */
class NullBodyResponseException(val response: jhm<*>): Throwable()

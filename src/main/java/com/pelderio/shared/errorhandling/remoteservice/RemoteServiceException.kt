/*
 * Open unchecked base that every remote-service exception in this package extends, directly or via
 * LongPollException.
 */
package com.pelderio.shared.errorhandling.remoteservice

open class RemoteServiceException(message: String) : RuntimeException(message)

/*
 * Final LongPollException subtype, so handlers for LongPollException or RemoteServiceException
 * also catch it.
 */
package com.pelderio.shared.errorhandling.remoteservice

class NoSaltOrBInfoException(message: String) : LongPollException(message)

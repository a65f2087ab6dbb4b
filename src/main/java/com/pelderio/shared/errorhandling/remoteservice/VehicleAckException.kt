/*
 * Final LongPollException subtype, caught by handlers for LongPollException or
 * RemoteServiceException too.
 */
package com.pelderio.shared.errorhandling.remoteservice

class VehicleAckException(message: String) : LongPollException(message)

/*
 * Open RemoteServiceException subtype; NoSaltOrBInfoException and VehicleAckException extend it,
 * so catching it covers both.
 */
package com.pelderio.shared.errorhandling.remoteservice

open class LongPollException(message: String) : RemoteServiceException(message)

/*
 * Final RemoteServiceException subtype that only forwards its message to the base class.
 */
package com.pelderio.shared.errorhandling.remoteservice

class EmptyPinCodeException(message: String) : RemoteServiceException(message)

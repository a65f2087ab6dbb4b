/*
 * Final RemoteServiceException subtype that adds nothing beyond the message it forwards.
 */
package com.pelderio.shared.errorhandling.remoteservice

class EmptyTransactionIdException(message: String) : RemoteServiceException(message)

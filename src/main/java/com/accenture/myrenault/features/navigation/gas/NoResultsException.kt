/*
 * An IllegalArgumentException subtype whose message is required and never null.
 */
package com.accenture.myrenault.features.navigation.gas

class NoResultsException(override var message: String) : IllegalArgumentException(message)

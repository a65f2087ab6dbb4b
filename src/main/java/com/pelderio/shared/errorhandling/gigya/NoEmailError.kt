/*
 * Open runtime exception that passes its nullable message unchanged to RuntimeException.
 */
package com.pelderio.shared.errorhandling.gigya

open class NoEmailError(message: String?) : RuntimeException(message)

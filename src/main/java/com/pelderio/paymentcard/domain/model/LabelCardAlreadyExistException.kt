/*
 * Declares an unchecked exception that carries no message or cause.
 */
package com.pelderio.paymentcard.domain.model

class LabelCardAlreadyExistException() : RuntimeException()

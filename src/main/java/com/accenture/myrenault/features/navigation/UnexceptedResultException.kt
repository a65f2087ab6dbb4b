/*
 * Exception whose msg property is also passed on as its standard message.
 */
package com.accenture.myrenault.features.navigation

class UnexceptedResultException(val msg: String) : Exception(msg)

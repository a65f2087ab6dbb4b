package com.accenture.myrenault.activities.common.exceptions;

/**
 * Exception for an invalid car.
 */
public class InvalidCarException extends RuntimeException{
}

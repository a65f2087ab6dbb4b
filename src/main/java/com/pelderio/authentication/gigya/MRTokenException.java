/*
 * Token failure whose detail text becomes the exception message.
 */
package com.pelderio.authentication.gigya;

public class MRTokenException extends RuntimeException {
    public MRTokenException(String errorDetail) {
        super(errorDetail);
    }
}

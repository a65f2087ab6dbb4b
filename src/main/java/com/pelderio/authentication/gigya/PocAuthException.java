/*
 * Unchecked authentication failure, optionally with detail text as its message.
 */
package com.pelderio.authentication.gigya;

public class PocAuthException extends RuntimeException {

    public PocAuthException() {
        super();
    }

    public PocAuthException(String errorDetails) {
        super(errorDetails);
    }
}

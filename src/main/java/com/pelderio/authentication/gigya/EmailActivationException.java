/*
 * Reports an email-activation failure through public email and detail fields; super() leaves the
 * message null.
 */
package com.pelderio.authentication.gigya;

public class EmailActivationException extends RuntimeException {
    public String email;
    private int reason = 206002;
    public String errorDatails;

    private EmailActivationException(String errorDatails) {
        super();
        this.errorDatails = errorDatails;
    }

    public EmailActivationException(String errorDatails, String email) {
        this(errorDatails);
        this.email = email;
    }
}

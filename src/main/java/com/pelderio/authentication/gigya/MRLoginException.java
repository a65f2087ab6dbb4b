/*
 * Reports a login failure through a public reason code and detail text; the message stays null.
 */
package com.pelderio.authentication.gigya;

public class MRLoginException extends RuntimeException {
    public String errorDatails;
    public int reason;

    public MRLoginException(int reason,String errorDetail) {
        super();
        this.reason = reason;
        this.errorDatails = errorDetail;
    }
}

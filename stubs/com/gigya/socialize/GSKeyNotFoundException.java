/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.GSKeyNotFoundException), which is
 * not served: thrown by GSObject.getString(key) when the key is absent.
 */
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {
    public GSKeyNotFoundException(String message) {
        super(message);
    }
}

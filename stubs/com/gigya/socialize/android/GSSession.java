/*
 * Stand-in for the Gigya socialize SDK v3 session (com.gigya.socialize.android.GSSession), which
 * is not served: a session token and secret with an expiry.
 */
package com.gigya.socialize.android;

public class GSSession {

    private final String token;
    private final String secret;
    private final long expirationTime;

    /** [expiresInSeconds] below 0: never expires. */
    public GSSession(String token, String secret, long expiresInSeconds) {
        this.token = token;
        this.secret = secret;
        this.expirationTime = expiresInSeconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + expiresInSeconds * 1000;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public boolean isValid() {
        return token != null && secret != null && System.currentTimeMillis() < expirationTime;
    }
}

/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.GSResponseListener), which is not
 * served: called back with the method, the response and the caller's context object.
 */
package com.gigya.socialize;

public interface GSResponseListener {
    void onGSResponse(String method, GSResponse response, Object context);
}

/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.GSResponse), which is not served:
 * the answer to one Gigya call, its error code (0 for success) and its data.
 */
package com.gigya.socialize;

public class GSResponse {

    public int errorCode;
    public GSObject data;
    public String errorMessage;
    public String errorDetails;

    public GSResponse(int errorCode, GSObject data) {
        this.errorCode = errorCode;
        this.data = data;
        this.errorMessage = data.getString("errorMessage", errorCode == 0 ? "OK" : null);
        this.errorDetails = data.getString("errorDetails", null);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public GSObject getData() {
        return data;
    }

    public String getString(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }
}

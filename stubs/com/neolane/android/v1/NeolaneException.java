package com.neolane.android.v1;

/**
 * Stand-in for the Neolane (Adobe Campaign) SDK's exception, not served: the app's own
 * registration code throws it with the SDK's error code and reads that code back.
 */
public class NeolaneException extends Exception {

    private final int errorCode;

    public NeolaneException(int errorCode) {
        super("Neolane error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package com.neolane.android.v1;

/**
 * Stand-in for the Neolane (Adobe Campaign) SDK's exception, not served: the app's own
 * registration code throws it with the SDK's error code, or with the server's reason text (code 0).
 */
public class NeolaneException extends Exception {

    private final int errorCode;

    public NeolaneException(int errorCode) {
        super("Neolane error " + errorCode);
        this.errorCode = errorCode;
    }

    public NeolaneException(String message) {
        super(message);
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

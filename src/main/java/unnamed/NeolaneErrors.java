/*
 * Translates Neolane SDK error codes into readable messages, building the code-to-message table
 * lazily on the first call and reusing it afterwards.
 */
package unnamed;

import android.util.SparseArray;

public final class NeolaneErrors {
    private static SparseArray<String> errorMessages;

    public static String errorMessage(Integer errorCode) {
        // The table is filled once; later calls find it non-null and go straight to the lookup.
        if (errorMessages == null) {
            errorMessages = new SparseArray<String>();
            errorMessages.put(1, "Neolane doesn't know this integration key (application uuid)");
            errorMessages.put(2, "A parameter is missing");
            errorMessages.put(3, "Internal error");
            errorMessages.put(6, "Misformated request");
            errorMessages.put(7, "The HTTP server returned an HTTP error code");
            errorMessages.put(8, "The server returned a malformed response");
            errorMessages.put(20, "Neolane marketing server host is missing");
            errorMessages.put(21, "Neolane tracking server host is missing");
            errorMessages.put(23, "Neolane integration key (application uuid) is missing");
            errorMessages.put(30, "The request duration exceeded that of the timeout");
            errorMessages.put(31, "The request was cancelled by the application");
            errorMessages.put(32, "The request was interrupted by the application");
            errorMessages.put(33, "Error during the request");
        }

        // errorCode is unboxed here, so a null code throws NullPointerException; a code absent
        // from the table, for example 4 or 22, gets the fallback text.
        return errorMessages.get(errorCode, "Unknow error ");
    }
}

/*
 * Holds the NeolaneRequester used for push registration and defines the callback through which
 * RegistrationThread reports completion, an I/O failure or a Neolane failure, each with the
 * caller's tag.
 */
package unnamed;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;

public final class NeolaneRegistration {
    public interface RegistrationCallback {
        public void onComplete(String push, Object tag);
        public void onIOException(IOException e, Object tag);
        public void onNeolaneException(NeolaneException e, Object tag);
    }
    
    NeolaneRequester neolane;

    public NeolaneRegistration(NeolaneRequester neolaneRequester) {
        // Rejecting null keeps neolane non-null for RegistrationThread, which reads it without a
        // check.
        if (neolaneRequester == null) {
            throw new IllegalArgumentException("You must give a valid Neolane instance");
        }

        this.neolane = neolaneRequester;
    }
}

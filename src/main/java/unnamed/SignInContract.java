/*
 * Neither callback carries details of the outcome, not even on error.
 */
package unnamed;

/**
 * What the sign-in screen is told once its sign-in request is answered.
 */
public interface SignInContract {

    interface SignInCallbacks {
        void onSignInSuccess();

        void onSignInError();
    }
}

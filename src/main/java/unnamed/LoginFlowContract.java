package unnamed;

public interface LoginFlowContract {

    /**
     * Reports login start, interim messages, the token, success, a pending e-mail activation, or
     * an error code and message.
     */
    public interface LoginCallbacks {
        void onLoginSuccess();

        void onTokenReceived(String token);

        void onEmailActivationRequired(String regToken, String email);

        void onLoginError(int code, String message);

        void onLoginStarted();

        void onLoginMessage(String message);
    }
}

package unnamed;

public interface LoginFlowContract {

    /**
     * Reports login start, interim messages, success with two strings, or an error code and
     * message.
     */
    public interface LoginCallbacks {
        void onLoginSuccess(String first, String second);

        void onLoginError(int code, String message);

        void onLoginStarted();

        void onLoginMessage(String message);
    }
}

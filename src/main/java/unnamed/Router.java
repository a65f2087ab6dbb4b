/*
 * Decides where to go after the splash screen, based on the saved session and the stored account
 * id.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.accenture.myrenault.activities.MainActivity;
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity;
import com.accenture.myrenault.features.unloggedhome.LoginActivity;

public final class Router {
    GigyaJwtService jwtService;

    public static void navigate(SplashScreenActivity splashScreenActivity, PreferencesManager preferencesManager) {
        String wiredAccountId = preferencesManager.getWiredAccountId();
        // The login intent is built up front but started only when the main-screen branch is not
        // taken.
        Intent intent = new Intent(splashScreenActivity, LoginActivity.class);
        // Both checks must pass; a session without a stored wired account id still goes to login.
        if (GigyaJwtService.isLogged() && !TextUtils.isEmpty(wiredAccountId)) {
            Intent mainIntent = new Intent(splashScreenActivity, MainActivity.class);
            // setFlags replaces any earlier flags, whereas the login path in logoutOrGoToLogin
            // adds to them.
            mainIntent.setFlags(67108864);
            // The auto-login extra tells MainActivity that it was opened from an existing session.
            mainIntent.putExtra("auto-login", true);
            splashScreenActivity.startActivity(mainIntent);
            return;
        }
        splashScreenActivity.startActivity(intent);
    }

    /**
     * Leaves the splash: a signed-in user is logged out (which opens login), anyone else goes
     * straight to login. Nothing happens without a splash to leave from.
     */
    public void logoutOrGoToLogin(SplashScreenActivity splashScreenActivity, PreferencesManager preferencesManager) {
        if (splashScreenActivity == null) {
            return;
        }
        if (GigyaJwtService.isLogged()) {
            // The logout helper gets the splash's own API and logout service, and the activity to
            // finish.
            SessionHelper.logoutAndFinish(splashScreenActivity.gigyaApi, splashScreenActivity.logoutService, splashScreenActivity);
        } else {
            Intent intent = new Intent(splashScreenActivity, LoginActivity.class);
            // CLEAR_TOP clears activities above an existing login screen, and NEW_TASK allows the
            // start from outside an existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            splashScreenActivity.startActivity(intent);
        }
    }
}

/*
 * Dagger module that, for the logged-in activity scope, builds a MyrAppUpdateManager from the
 * login activity, a Play Core update manager created from that activity, remote config and
 * wording.
 */
package unnamed

import com.accenture.myrenault.activities.MyrAppUpdateManager
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides

@Module
class AppUpdateModule {

    /**
     * Scoped, so each component of that scope keeps one manager.
     */
    @Provides
    @LoggedInActivityScope
    fun provideAppUpdateManager(loginActivity: LoginActivity, remoteConfig: RemoteConfig, wording: Map<String, String>) =
            MyrAppUpdateManager(loginActivity as BaseActivity,
                    AppUpdateManagerFactory.create(loginActivity), remoteConfig, wording, false)

}

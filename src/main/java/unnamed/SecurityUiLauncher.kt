package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.pelderio.security.safetynet.models.TimedSecurityInfo
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

/**
 * Security handling entry point and observer listener factory.
 */
class SecurityUiLauncher {
    companion object {
        /***
         * Handle the current security state and observe the verification result
         * @param[activity] Activity calling the method, used to observe service result asynchronously
         * @param[securityViewModel] Shared viewModel between the affiliated activity
         */
        @JvmStatic
        fun handleSecurity(
            activity: Activity,
            uISecurityHandler: SecurityUiHandler,
            securityViewModel: SecurityViewModel,
        ) {
            // Resolve the state already known right away, then observe so the UI reacts again once
            // a verification completes.
            uISecurityHandler.handleSecurity(activity)
            // The cast fails at runtime if the activity is not a LifecycleOwner; the observer
            // lives as long as that lifecycle.
            securityViewModel.timedSecurityInfoLiveDataResource.observe(
                activity as LifecycleOwner,
                SecurityStatusObserver(uISecurityHandler, activity),
            )
        }

        private class SecurityStatusObserver(
            private val uiSecurityHandler: SecurityUiHandler,
            private val activity: Activity,
        ) : Observer<Resource<TimedSecurityInfo?>?> {
            /**
             * Loading and error resources are ignored; on success the handler re-reads the state
             * from the manager instead of using the emitted value.
             */
            override fun onChanged(timedInfoResource: Resource<TimedSecurityInfo?>?) {
                // Only successful verifications are handled
                if (timedInfoResource?.status == Status.SUCCESS) {
                    uiSecurityHandler.handleSecurity(activity)
                }
            }
        }
    }
}

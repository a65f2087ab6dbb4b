/*
 * Provides a SafetyNetClient for a Context by delegating to SafetyNet.getClient through one static
 * entry point.
 */
package unnamed

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient

internal object SafetyNetClientProvider {
    /**
     * provides safetyNetClient from context
     */
    @JvmStatic
    internal fun provideSafetyNetClient(context: Context): SafetyNetClient {
        val safetyNetClient = SafetyNet.getClient(context)
        return safetyNetClient
    }
}

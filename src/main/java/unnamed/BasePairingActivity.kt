/*
 * Base for pairing screens: on creation it injects dependencies, lets the subclass bind its views
 * before the parent onCreate runs, and clears the stored KAMEREON_TOKEN string. startMainActivity
 * then leaves the flow for MainActivity with a pairing_Success flag and finishes this screen.
 */
package unnamed

import dagger.android.AndroidInjection

import android.content.Intent
import android.os.Bundle
import com.accenture.myrenault.activities.MainActivity
import javax.inject.Inject

abstract class BasePairingActivity : BaseActivity() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfig

    @Inject
    protected lateinit var wording: Map<String, String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the injected fields are already set when bindView is called.
        AndroidInjection.inject(this)
        bindView()
        super.onCreate(savedInstanceState)
        preferencesManager.setString("KAMEREON_TOKEN", null)
    }

    protected abstract fun bindView()
    protected abstract fun getToolbarTitle(): String
    protected abstract fun getContentLayout(): Int

    fun startMainActivity() {
        val mainActivity = Intent(applicationContext, MainActivity::class.java)
        mainActivity.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("pairing_Success", true)
        }
        startActivity(mainActivity)
        finish()
    }
}

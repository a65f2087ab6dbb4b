/*
 * Shows the car's lock state and a single button that asks RemoteServiceActivity to lock or unlock
 * it. The state starts from the "lock_unlock" intent extra, or unlocked if that extra is absent. A
 * tap disables the button and sends request code 1316 (lock) or 1317 (unlock). On success the
 * grille animation plays, the new state is stored, a LockUnlockEvent is published and a success
 * banner appears. When the animation ends, initView redraws the status and loads the animation for
 * the next action.
 */
package com.accenture.myrenault.features.remotelockunlock

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.pelderio.shared.facades.Status
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_lock_unlock.*
import dagger.android.AndroidInjection
import unnamed.CarViewModel3
import unnamed.ColorResolver
import unnamed.EventBus2
import unnamed.LockUnlockEvent
import unnamed.SnackbarHelper
import unnamed.DateUtils2
import unnamed.ToolbarHelper
import unnamed.getOrKey

class RemoteLockUnlockActivity : AppCompatActivity() {

    /**
     * Supplies the current car, whose VIN goes into the published event.
     */
    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Single source of truth for the screen. initView and the choice of request code both read it.
     */
    private var locked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so wording is set before the toolbar title and
        // initView read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_unlock)
        ToolbarHelper.Companion.setStandardToolbar(this, findViewById<Toolbar>(R.id.activity_toolbar), wording.getOrKey("lock_unlock_title"))
        if (intent.hasExtra("lock_unlock")) {
            locked = intent.getBooleanExtra("lock_unlock", false)
        }
        initListeners()
        initView()

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch re-enables the button that the click handler disabled, including unknown or
        // cancelled results.
        if (resultCode == Activity.RESULT_OK) {
            btnLockUnlock.isEnabled = true
            // Maps the request code back to the new state: 1316 becomes locked, 1317 becomes
            // unlocked. Any other code yields null and shows no banner.
            val status: String? = when (requestCode) {
                // lock request
                1316 -> handleRemoteResultOk(
                    true
                )
                // unlock request
                1317 -> handleRemoteResultOk(
                    false
                )
                else -> null
            }
            if (status != null)
                SnackbarHelper.showWithColor(
                    rootView,
                    wording.getOrKey(status),
                    R.color.colorSuccess
                )
        } else if (resultCode == RemoteServiceActivity.RESULT_KO) {
            // RESULT_KO means the remote request failed. Both known request codes get the same
            // error banner.
            btnLockUnlock.isEnabled = true
            val error: String? = when (requestCode) {
                1316, 1317 -> "banner_title_oups"
                else -> null
            }
            if (error != null)
                SnackbarHelper.showWithColor(
                    rootView,
                    wording.getOrKey(error),
                    R.color.colorError
                )
        } else {
            // Covers RESULT_CANCELED, which RemoteServiceActivity returns when the user confirms
            // cancelling. No banner is shown.
            btnLockUnlock.isEnabled = true
        }

    }

    /**
     * Plays the animation that the last initView loaded, which matches the action just performed,
     * then stores the new state. The status view is only redrawn once onAnimationEnd calls
     * initView. The event carries an empty VIN when there is no current car, plus the current time
     * formatted by DateUtils2.
     */
    private fun handleRemoteResultOk(status: Boolean): String? {
        lottieGrille.playAnimation()
        locked = status
        EventBus2.publish(
            LockUnlockEvent(
                Status.SUCCESS,
                carListCache.getCurrentCar()?.vin ?: "",
                locked,
                DateUtils2.formatIso8601(Calendar.getInstance())
            )
        )
        // Returns a wording key, not display text. The caller resolves it through wording.
        val status: String? = if (status) {
            "success_banner_locked"
        } else {
            "success_banner_unlocked"
        }

        return status
    }


    /**
     * Listener
     */
    private fun initListeners() {
        btnLockUnlock.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Blocks a second request while one is pending. onActivityResult re-enables the
                // button.
                view.isEnabled = false
                val intent = Intent(this@RemoteLockUnlockActivity, RemoteServiceActivity::class.java)
                // 1317 asks for an unlock, 1316 for a lock
                val requestCode =
                    if (locked) 1317 else 1316
                // The code goes out twice: as an extra, which RemoteServiceActivity hands to
                // RemoteServiceFragment, and as the request code, which onActivityResult uses to
                // tell lock from unlock.
                intent.putExtra("remote_request", requestCode)
                startActivityForResult(intent, requestCode)
            }
        })
        lottieGrille.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Delays the redraw until the animation finishes, so the status text and icon change
            // after it plays and the opposite animation is loaded for the next tap.
            override fun onAnimationEnd(animation: Animator?) {
                initView()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }

    /**
     * View
     */
    private fun initView() {
        tvLockStatus.text =
            wording.getOrKey(if (locked) "status_locked" else "status_unlocked")
        tvLockStatus.setBackgroundResource(if (locked) R.drawable.background_status_remote_lock else R.drawable.background_status_remote_unlock)
        tvLockStatus.setTextColor(
            ColorResolver.getColor(
                resources,
                if (locked) R.color.white else R.color.black
            )
        )
        btnLockUnlock.setImageResource(if (locked) R.drawable.ic_lock_cta else R.drawable.ic_open_2)
        btnLockUnlock.isEnabled = true
        // Loads the animation for the next action, the reverse of the current state. When locked,
        // the unlock animation is ready.
        lottieGrille.setAnimation(if (locked) R.raw.anim_unlock_650 else R.raw.anim_lock_650)
    }

    companion object

}

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_engine_control.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_engine_control

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * rootView is typed as ConstraintLayout, so constraint-specific calls need no cast.
 */
val Activity.rootView
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.rootView)

/**
 * The fragment form passes this fragment and R.id.rootView to SyntheticViews.find.
 */
val Fragment.rootView
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.rootView)

/**
 * gOut is a ConstraintLayout Group, and setting its visibility applies to every view it references
 * by id rather than to a child subtree.
 */
val Activity.gOut
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.gOut)

/**
 * The fragment form of gOut goes through SyntheticViews.find.
 */
val Fragment.gOut
    get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.gOut)

/**
 * gIn is a second Group, looked up independently of gOut.
 */
val Activity.gIn
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.gIn)

val Fragment.gIn
    get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.gIn)

/**
 * app_bar is a Material AppBarLayout, and fragment_information_legal_requirements_style declares
 * the same name, type and id.
 */
val Activity.app_bar
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)

val Fragment.app_bar
    get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.app_bar)

/**
 * progressBar is a ProgressBar, found on each read without caching.
 */
val Activity.progressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)

val Fragment.progressBar
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progressBar)

/**
 * ivTimerAnimation is a LottieAnimationView, so play and stop calls act on the instance this
 * lookup returns.
 */
val Activity.ivTimerAnimation
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.ivTimerAnimation)

/**
 * The fragment form resolves the animation view through SyntheticViews.find.
 */
val Fragment.ivTimerAnimation
    get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.ivTimerAnimation)

/**
 * ivTimerWhiteRound is a plain ImageView with its own id.
 */
val Activity.ivTimerWhiteRound
    get() = findViewById<android.widget.ImageView>(R.id.ivTimerWhiteRound)

val Fragment.ivTimerWhiteRound
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivTimerWhiteRound)

/**
 * tvAirStatus is a TextView, and the getter only finds it.
 */
val Activity.tvAirStatus
    get() = findViewById<android.widget.TextView>(R.id.tvAirStatus)

val Fragment.tvAirStatus
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAirStatus)

/**
 * txtEngineStart is another TextView, looked up separately.
 */
val Activity.txtEngineStart
    get() = findViewById<android.widget.TextView>(R.id.txtEngineStart)

val Fragment.txtEngineStart
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txtEngineStart)

/**
 * icCar is typed as ImageView.
 */
val Activity.icCar
    get() = findViewById<android.widget.ImageView>(R.id.icCar)

val Fragment.icCar
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icCar)

/**
 * The getter compiles only while R.id.view_7f0a0322 exists under this exact name, and it is typed
 * as ImageView.
 */
val Activity.view_7f0a0322
    get() = findViewById<android.widget.ImageView>(R.id.view_7f0a0322)

/**
 * The fragment form uses the same id through SyntheticViews.find.
 */
val Fragment.view_7f0a0322
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.view_7f0a0322)

/**
 * tvEngineTimer, tvDuration, tvSeconds and tvMinutes are separate TextViews, and the getters do no
 * time formatting.
 */
val Activity.tvEngineTimer
    get() = findViewById<android.widget.TextView>(R.id.tvEngineTimer)

val Fragment.tvEngineTimer
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEngineTimer)

/**
 * Null in an activity whose content view lacks tvDuration.
 */
val Activity.tvDuration
    get() = findViewById<android.widget.TextView>(R.id.tvDuration)

val Fragment.tvDuration
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvDuration)

/**
 * tvSeconds is found independently of tvMinutes.
 */
val Activity.tvSeconds
    get() = findViewById<android.widget.TextView>(R.id.tvSeconds)

val Fragment.tvSeconds
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvSeconds)

val Activity.tvMinutes
    get() = findViewById<android.widget.TextView>(R.id.tvMinutes)

val Fragment.tvMinutes
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvMinutes)

/**
 * tvEngineStatus is a TextView, looked up again on every read.
 */
val Activity.tvEngineStatus
    get() = findViewById<android.widget.TextView>(R.id.tvEngineStatus)

val Fragment.tvEngineStatus
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEngineStatus)

/**
 * tvEngineStartStopLabel is a separate TextView from tvEngineStatus.
 */
val Activity.tvEngineStartStopLabel
    get() = findViewById<android.widget.TextView>(R.id.tvEngineStartStopLabel)

val Fragment.tvEngineStartStopLabel
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEngineStartStopLabel)

/**
 * ivInformationIcon is typed as ImageView.
 */
val Activity.ivInformationIcon
    get() = findViewById<android.widget.ImageView>(R.id.ivInformationIcon)

val Fragment.ivInformationIcon
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivInformationIcon)

/**
 * icEngineStartStop is an ImageView, distinct from icCar.
 */
val Activity.icEngineStartStop
    get() = findViewById<android.widget.ImageView>(R.id.icEngineStartStop)

/**
 * The fragment form delegates to SyntheticViews.find.
 */
val Fragment.icEngineStartStop
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icEngineStartStop)

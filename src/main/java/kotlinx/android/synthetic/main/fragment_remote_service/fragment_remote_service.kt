// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_remote_service.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_remote_service

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * The value is typed as Lottie's animation view. Each read returns the view found at that moment,
 * so any animation state lives on the view, not in this getter.
 */
val Activity.lottieAnimation
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieAnimation)

val Fragment.lottieAnimation
    get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.lottieAnimation)

/**
 * This getter has the same name, type and id as the pagerIndicator getters of other layout
 * packages. A file that star-imports two of them cannot use the bare name.
 */
val Activity.pagerIndicator
    get() = findViewById<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(R.id.pagerIndicator)

val Fragment.pagerIndicator
    get() = SyntheticViews.find<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(this, R.id.pagerIndicator)

val Activity.tvRemote
    get() = findViewById<android.widget.TextView>(R.id.tvRemote)

val Fragment.tvRemote
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvRemote)

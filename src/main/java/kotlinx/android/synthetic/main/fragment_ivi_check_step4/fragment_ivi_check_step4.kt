// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_ivi_check_step4.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_ivi_check_step4

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * lottie_animation is a LottieAnimationView, so animation calls act on the instance this lookup
 * returns.
 */
val Activity.lottie_animation
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_animation)

/**
 * The fragment form delegates to SyntheticViews.find.
 */
val Fragment.lottie_animation
    get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.lottie_animation)

/**
 * otp_view uses the same OTPEditText class as set_pin_code_view in fragment_init_pin_step3, but
 * under its own id.
 */
val Activity.otp_view
    get() = findViewById<com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText>(R.id.otp_view)

/**
 * The fragment form passes this fragment and R.id.otp_view to SyntheticViews.find.
 */
val Fragment.otp_view
    get() = SyntheticViews.find<com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText>(this, R.id.otp_view)

/**
 * pairing_ivi_code_input is a TextView, separate from otp_view.
 */
val Activity.pairing_ivi_code_input
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_code_input)

val Fragment.pairing_ivi_code_input
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_code_input)

/**
 * pairing_ivi_code_timer is a TextView, and the getter holds no timer state.
 */
val Activity.pairing_ivi_code_timer
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_code_timer)

val Fragment.pairing_ivi_code_timer
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_code_timer)

/**
 * pairing_ivi_see_example is another TextView, found on each read.
 */
val Activity.pairing_ivi_see_example
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_see_example)

val Fragment.pairing_ivi_see_example
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_see_example)

/**
 * root_view is a LinearLayout here, a different type from the root_view in
 * fragment_ivi_check_step3.
 */
val Activity.root_view
    get() = findViewById<android.widget.LinearLayout>(R.id.root_view)

/**
 * The fragment form resolves root_view through SyntheticViews.find.
 */
val Fragment.root_view
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.root_view)

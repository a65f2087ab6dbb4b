// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_pairing2.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_pairing2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Looked up anew on each read; it is null when the activity's content lacks this id.
 */
val Activity.img_pairing_step2
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.img_pairing_step2)

/**
 * Null whenever the fragment's view does not exist yet or has been destroyed.
 */
val Fragment.img_pairing_step2
    get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.img_pairing_step2)

/**
 * A view of another class under this id throws ClassCastException when read.
 */
val Activity.pairing_ivi_begin_cta
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.pairing_ivi_begin_cta)

val Fragment.pairing_ivi_begin_cta
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.pairing_ivi_begin_cta)

val Activity.pairing_ivi_install_car
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_install_car)

val Fragment.pairing_ivi_install_car
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_install_car)

val Activity.pairing_ivi_later_cta
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_later_cta)

val Fragment.pairing_ivi_later_cta
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_later_cta)

val Activity.pairing_ivi_pairing_length
    get() = findViewById<android.widget.TextView>(R.id.pairing_ivi_pairing_length)

val Fragment.pairing_ivi_pairing_length
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.pairing_ivi_pairing_length)

/**
 * Typed only as View, unlike the Toolbar-typed toolbar in the delete-account and horn-and-light
 * packages, so Toolbar methods need a cast here. Star-importing two of these packages makes
 * toolbar ambiguous.
 */
val Activity.toolbar
    get() = findViewById<android.view.View>(R.id.toolbar)

/**
 * The Fragment variant is also typed as View.
 */
val Fragment.toolbar
    get() = SyntheticViews.find<android.view.View>(this, R.id.toolbar)

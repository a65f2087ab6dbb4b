// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_lock_unlock.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_lock_unlock

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Read anew on each access; it is null before setContentView or when the id is absent.
 */
val Activity.activity_toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.activity_toolbar)

/**
 * Null while the fragment has no view.
 */
val Fragment.activity_toolbar
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.activity_toolbar)

val Activity.btnLockUnlock
    get() = findViewById<android.widget.ImageButton>(R.id.btnLockUnlock)

val Fragment.btnLockUnlock
    get() = SyntheticViews.find<android.widget.ImageButton>(this, R.id.btnLockUnlock)

/**
 * Animation calls go straight on the returned view; a missing view gives null, and a view of
 * another class gives a ClassCastException.
 */
val Activity.lottieGrille
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieGrille)

val Fragment.lottieGrille
    get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.lottieGrille)

/**
 * Platform type TextView!, so setting text compiles without a null check and throws when the view
 * is missing.
 */
val Activity.tvLockStatus
    get() = findViewById<android.widget.TextView>(R.id.tvLockStatus)

val Fragment.tvLockStatus
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvLockStatus)

/**
 * Same name and type as rootView in the horn-and-light package; star-importing both makes the name
 * ambiguous.
 */
val Activity.rootView
    get() = findViewById<android.widget.LinearLayout>(R.id.rootView)

val Fragment.rootView
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.rootView)

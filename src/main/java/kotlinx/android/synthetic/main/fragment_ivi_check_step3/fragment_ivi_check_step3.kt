// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_ivi_check_step3.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_ivi_check_step3

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * root_view is a FrameLayout here, while activity_trip_details types it as View and
 * fragment_ivi_check_step4 as LinearLayout, so the import fixes the type.
 */
val Activity.root_view
    get() = findViewById<android.widget.FrameLayout>(R.id.root_view)

/**
 * The fragment form passes this fragment and R.id.root_view to SyntheticViews.find.
 */
val Fragment.root_view
    get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.root_view)

/**
 * fragment_ivi_check_step3 is an id named like the layout, typed as ConstraintLayout.
 */
val Activity.fragment_ivi_check_step3
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.fragment_ivi_check_step3)

val Fragment.fragment_ivi_check_step3
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.fragment_ivi_check_step3)

/**
 * textInfo is a plain TextView.
 */
val Activity.textInfo
    get() = findViewById<android.widget.TextView>(R.id.textInfo)

val Fragment.textInfo
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.textInfo)

/**
 * pairing_warning_bloc_1 and pairing_warning_bloc_2 are separate LinearLayouts, each found by its
 * own lookup.
 */
val Activity.pairing_warning_bloc_1
    get() = findViewById<android.widget.LinearLayout>(R.id.pairing_warning_bloc_1)

val Fragment.pairing_warning_bloc_1
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.pairing_warning_bloc_1)

/**
 * imageView2 is typed as ImageView.
 */
val Activity.imageView2
    get() = findViewById<android.widget.ImageView>(R.id.imageView2)

val Fragment.imageView2
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.imageView2)

/**
 * pairing_warning_bloc_2 is null when the content view lacks it.
 */
val Activity.pairing_warning_bloc_2
    get() = findViewById<android.widget.LinearLayout>(R.id.pairing_warning_bloc_2)

val Fragment.pairing_warning_bloc_2
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.pairing_warning_bloc_2)

/**
 * txv_ivi_warning and txv_ivi_example are TextViews, and the getters only find them.
 */
val Activity.txv_ivi_warning
    get() = findViewById<android.widget.TextView>(R.id.txv_ivi_warning)

val Fragment.txv_ivi_warning
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txv_ivi_warning)

val Activity.txv_ivi_example
    get() = findViewById<android.widget.TextView>(R.id.txv_ivi_example)

val Fragment.txv_ivi_example
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txv_ivi_example)

/**
 * btn_ivi_display_code is a MyrRoundedButton, so its API needs no cast.
 */
val Activity.btn_ivi_display_code
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.btn_ivi_display_code)

val Fragment.btn_ivi_display_code
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.btn_ivi_display_code)

/**
 * progress_bar_container is a FrameLayout found separately from the ProgressBar below.
 */
val Activity.progress_bar_container
    get() = findViewById<android.widget.FrameLayout>(R.id.progress_bar_container)

val Fragment.progress_bar_container
    get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.progress_bar_container)

/**
 * The getter compiles only while R.id.view_7f0a05f8 keeps this exact name, and it is typed as
 * ProgressBar.
 */
val Activity.view_7f0a05f8
    get() = findViewById<android.widget.ProgressBar>(R.id.view_7f0a05f8)

/**
 * The fragment form uses the same id through SyntheticViews.find.
 */
val Fragment.view_7f0a05f8
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.view_7f0a05f8)

// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_login.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Typed only as View, so only View methods work without a cast. Like every accessor here, it calls
 * findViewById on each read and returns null when the id is absent.
 */
val Activity.login_background
    get() = findViewById<android.view.View>(R.id.login_background)

/**
 * The Fragment variant searches only the fragment's view, so it is null before onCreateView and
 * after onDestroyView.
 */
val Fragment.login_background
    get() = SyntheticViews.find<android.view.View>(this, R.id.login_background)

val Activity.mainTitle
    get() = findViewById<android.widget.TextView>(R.id.mainTitle)

val Fragment.mainTitle
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.mainTitle)

/**
 * Typed Button, so reading it where this id holds a view of another class fails with
 * ClassCastException.
 */
val Activity.login_btn_signup
    get() = findViewById<android.widget.Button>(R.id.login_btn_signup)

val Fragment.login_btn_signup
    get() = SyntheticViews.find<android.widget.Button>(this, R.id.login_btn_signup)

val Activity.login_btn_signin
    get() = findViewById<android.widget.Button>(R.id.login_btn_signin)

val Fragment.login_btn_signin
    get() = SyntheticViews.find<android.widget.Button>(this, R.id.login_btn_signin)

val Activity.login_txt_renault_assistance
    get() = findViewById<android.widget.TextView>(R.id.login_txt_renault_assistance)

val Fragment.login_txt_renault_assistance
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.login_txt_renault_assistance)

/**
 * Adapters and selection listeners go on the returned Spinner; each read is a new lookup, but it
 * yields the same view while the content is unchanged.
 */
val Activity.lang_spinner
    get() = findViewById<android.widget.Spinner>(R.id.lang_spinner)

val Fragment.lang_spinner
    get() = SyntheticViews.find<android.widget.Spinner>(this, R.id.lang_spinner)

val Activity.call_area
    get() = findViewById<android.widget.LinearLayout>(R.id.call_area)

val Fragment.call_area
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.call_area)

/**
 * spinner_area and call_area are LinearLayout containers, with ids separate from lang_spinner
 * itself.
 */
val Activity.spinner_area
    get() = findViewById<android.widget.LinearLayout>(R.id.spinner_area)

val Fragment.spinner_area
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.spinner_area)

/**
 * Platform type ImageView!, so a null from a missing view reaches the caller unchecked by the
 * compiler.
 */
val Activity.arrow_button
    get() = findViewById<android.widget.ImageView>(R.id.arrow_button)

val Fragment.arrow_button
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.arrow_button)

val Activity.iv_env_switch
    get() = findViewById<android.widget.ImageView>(R.id.iv_env_switch)

val Fragment.iv_env_switch
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_env_switch)

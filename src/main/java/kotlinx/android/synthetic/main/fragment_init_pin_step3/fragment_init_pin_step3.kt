// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_init_pin_step3.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_init_pin_step3

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * bt_init_pin_step3_save is a MyrRoundedButton, and the getter attaches no click handling.
 */
val Activity.bt_init_pin_step3_save
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_init_pin_step3_save)

/**
 * The fragment form delegates to SyntheticViews.find.
 */
val Fragment.bt_init_pin_step3_save
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_init_pin_step3_save)

/**
 * init_pin_step3_title is a plain TextView.
 */
val Activity.init_pin_step3_title
    get() = findViewById<android.widget.TextView>(R.id.init_pin_step3_title)

val Fragment.init_pin_step3_title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.init_pin_step3_title)

/**
 * progress_bar is a ProgressBar, found independently of the other views.
 */
val Activity.progress_bar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)

val Fragment.progress_bar
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress_bar)

/**
 * set_pin_code_view is typed as OTPEditText from the app's accesspairing package, so the layout
 * must use that exact class under this id.
 */
val Activity.set_pin_code_view
    get() = findViewById<com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText>(R.id.set_pin_code_view)

/**
 * The fragment form resolves the same OTPEditText type through SyntheticViews.find.
 */
val Fragment.set_pin_code_view
    get() = SyntheticViews.find<com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText>(this, R.id.set_pin_code_view)

/**
 * fragment_init_pin_step3 is an id with the same name as this layout and package, and it is typed
 * as LinearLayout.
 */
val Activity.fragment_init_pin_step3
    get() = findViewById<android.widget.LinearLayout>(R.id.fragment_init_pin_step3)

/**
 * The fragment form of the container goes through SyntheticViews.find.
 */
val Fragment.fragment_init_pin_step3
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.fragment_init_pin_step3)

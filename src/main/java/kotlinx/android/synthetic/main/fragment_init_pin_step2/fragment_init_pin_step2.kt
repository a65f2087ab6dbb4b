// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_init_pin_step2.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_init_pin_step2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * bt_init_pin_step2_skip is typed as a TextView, not a button class, and clicks still go through
 * View's own listener API.
 */
val Activity.bt_init_pin_step2_skip
    get() = findViewById<android.widget.TextView>(R.id.bt_init_pin_step2_skip)

/**
 * The fragment form passes this fragment and the id to SyntheticViews.find.
 */
val Fragment.bt_init_pin_step2_skip
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.bt_init_pin_step2_skip)

/**
 * bt_init_pin_step2_start is a MyrRoundedButton.
 */
val Activity.bt_init_pin_step2_start
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_init_pin_step2_start)

val Fragment.bt_init_pin_step2_start
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_init_pin_step2_start)

/**
 * init_pin_step2_title is a TextView, found on each read.
 */
val Activity.init_pin_step2_title
    get() = findViewById<android.widget.TextView>(R.id.init_pin_step2_title)

/**
 * The fragment form uses the same SyntheticViews.find path.
 */
val Fragment.init_pin_step2_title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.init_pin_step2_title)

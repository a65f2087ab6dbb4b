// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_dialog_battery.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_dialog_battery

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * cancel_button is typed as a plain android.widget.Button, unlike the MyrRoundedButton used in
 * most of these layouts.
 */
val Activity.cancel_button
    get() = findViewById<android.widget.Button>(R.id.cancel_button)

val Fragment.cancel_button
    get() = SyntheticViews.find<android.widget.Button>(this, R.id.cancel_button)

/**
 * seekbar is a SeekBar whose progress stays within its own max, and this getter adds no listener
 * or range.
 */
val Activity.seekbar
    get() = findViewById<android.widget.SeekBar>(R.id.seekbar)

val Fragment.seekbar
    get() = SyntheticViews.find<android.widget.SeekBar>(this, R.id.seekbar)

/**
 * seekbar_value_textview is a TextView, and the getter only finds it; filling in the value is left
 * to callers.
 */
val Activity.seekbar_value_textview
    get() = findViewById<android.widget.TextView>(R.id.seekbar_value_textview)

val Fragment.seekbar_value_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.seekbar_value_textview)

/**
 * tips_text is looked up afresh on each read.
 */
val Activity.tips_text
    get() = findViewById<android.widget.TextView>(R.id.tips_text)

val Fragment.tips_text
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tips_text)

/**
 * fragment_ivi_data_privacy declares title with the same name and type, so the imported package
 * decides which getter a call binds to.
 */
val Activity.title
    get() = findViewById<android.widget.TextView>(R.id.title)

val Fragment.title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.title)

/**
 * validate_button is also a plain Button and is found separately from cancel_button.
 */
val Activity.validate_button
    get() = findViewById<android.widget.Button>(R.id.validate_button)

/**
 * The fragment form delegates to SyntheticViews.find.
 */
val Fragment.validate_button
    get() = SyntheticViews.find<android.widget.Button>(this, R.id.validate_button)

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_init_pin_step4.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_init_pin_step4

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * bt_init_pin_step4_done is a MyrRoundedButton.
 */
val Activity.bt_init_pin_step4_done
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_init_pin_step4_done)

/**
 * The fragment form delegates to SyntheticViews.find with this fragment.
 */
val Fragment.bt_init_pin_step4_done
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_init_pin_step4_done)

/**
 * txt_init_pin_step_4_1, _2 and _3 are three separate TextViews, each found by its own lookup.
 */
val Activity.txt_init_pin_step_4_1
    get() = findViewById<android.widget.TextView>(R.id.txt_init_pin_step_4_1)

val Fragment.txt_init_pin_step_4_1
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txt_init_pin_step_4_1)

/**
 * txt_init_pin_step_4_2 is null if the layout in use lacks this id.
 */
val Activity.txt_init_pin_step_4_2
    get() = findViewById<android.widget.TextView>(R.id.txt_init_pin_step_4_2)

val Fragment.txt_init_pin_step_4_2
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txt_init_pin_step_4_2)

/**
 * txt_init_pin_step_4_3 is the third TextView, independent of the other two.
 */
val Activity.txt_init_pin_step_4_3
    get() = findViewById<android.widget.TextView>(R.id.txt_init_pin_step_4_3)

/**
 * The fragment form resolves through SyntheticViews.find.
 */
val Fragment.txt_init_pin_step_4_3
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txt_init_pin_step_4_3)

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_delete_payment_card_confirmation_dialog.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_delete_payment_card_confirmation_dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * bt_cancel is a MyrRoundedButton found by its own lookup, and the getter wires no click handling.
 */
val Activity.bt_cancel
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_cancel)

val Fragment.bt_cancel
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_cancel)

/**
 * bt_ok is a separate MyrRoundedButton, independent of bt_cancel.
 */
val Activity.bt_ok
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_ok)

val Fragment.bt_ok
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_ok)

/**
 * tv_description is a TextView, and in an activity it is null before setContentView.
 */
val Activity.tv_description
    get() = findViewById<android.widget.TextView>(R.id.tv_description)

/**
 * The fragment form resolves through SyntheticViews.find.
 */
val Fragment.tv_description
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_description)

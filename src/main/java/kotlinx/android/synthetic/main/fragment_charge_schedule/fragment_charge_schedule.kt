// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_charge_schedule.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_charge_schedule

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Typed as the custom MyrRoundedButton, so its click handling and API are available without a
 * cast.
 */
val Activity.chargeScheduleButton
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.chargeScheduleButton)

/**
 * The fragment form delegates to SyntheticViews.find with this fragment.
 */
val Fragment.chargeScheduleButton
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.chargeScheduleButton)

/**
 * tvSubTitle and tvTitle are plain TextViews, and each read repeats the lookup.
 */
val Activity.tvSubTitle
    get() = findViewById<android.widget.TextView>(R.id.tvSubTitle)

val Fragment.tvSubTitle
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvSubTitle)

val Activity.tvTitle
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)

/**
 * The fragment form of tvTitle uses the same SyntheticViews.find path.
 */
val Fragment.tvTitle
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTitle)

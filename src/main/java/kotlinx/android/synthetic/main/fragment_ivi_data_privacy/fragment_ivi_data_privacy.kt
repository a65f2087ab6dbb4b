// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_ivi_data_privacy.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_ivi_data_privacy

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * title is a TextView with the same name and type as in fragment_dialog_battery.
 */
val Activity.title
    get() = findViewById<android.widget.TextView>(R.id.title)

/**
 * The fragment form calls SyntheticViews.find with this fragment.
 */
val Fragment.title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.title)

/**
 * icon is an ImageView, and the View-receiver icon in cell_communication_one_row_non_global does
 * not clash with it because the receivers differ.
 */
val Activity.icon
    get() = findViewById<android.widget.ImageView>(R.id.icon)

val Fragment.icon
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icon)

/**
 * separator is typed as a bare View.
 */
val Activity.separator
    get() = findViewById<android.view.View>(R.id.separator)

val Fragment.separator
    get() = SyntheticViews.find<android.view.View>(this, R.id.separator)

/**
 * message is a TextView, looked up afresh each time.
 */
val Activity.message
    get() = findViewById<android.widget.TextView>(R.id.message)

val Fragment.message
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.message)

/**
 * see_process uses a different id from tv_see_process in fragment_ivi_pbo_desactivated.
 */
val Activity.see_process
    get() = findViewById<android.widget.TextView>(R.id.see_process)

val Fragment.see_process
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.see_process)

/**
 * btn_ivi_done is also declared in fragment_ivi_pbo_desactivated with the same type and id.
 */
val Activity.btn_ivi_done
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.btn_ivi_done)

val Fragment.btn_ivi_done
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.btn_ivi_done)

/**
 * loader is a ProgressBar, with the same name and type as in activity_trip_itinerary.
 */
val Activity.loader
    get() = findViewById<android.widget.ProgressBar>(R.id.loader)

val Fragment.loader
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.loader)

/**
 * constraint_root is a ConstraintLayout, null in an activity whose content view lacks it.
 */
val Activity.constraint_root
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_root)

/**
 * The fragment form delegates to SyntheticViews.find.
 */
val Fragment.constraint_root
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.constraint_root)

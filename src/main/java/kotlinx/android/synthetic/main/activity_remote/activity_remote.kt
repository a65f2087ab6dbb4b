// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_remote.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_remote

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read searches the activity's content again and returns null when no view has this id.
 */
val Activity.root_view
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.root_view)

/**
 * Limited to the fragment's own view, so it is null before onCreateView and after onDestroyView.
 */
val Fragment.root_view
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.root_view)

val Activity.app_bar_layout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar_layout)

val Fragment.app_bar_layout
    get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.app_bar_layout)

/**
 * Typed Toolbar; as with the other accessors, a view of another class under this id throws
 * ClassCastException on read.
 */
val Activity.view_7f0a073d
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.view_7f0a073d)

val Fragment.view_7f0a073d
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.view_7f0a073d)

/**
 * Typed ChargeModeView, so that view's own methods can be called without a cast.
 */
val Activity.charge_mode_view
    get() = findViewById<com.accenture.myrenault.features.remotecharge.view.ChargeModeView>(R.id.charge_mode_view)

val Fragment.charge_mode_view
    get() = SyntheticViews.find<com.accenture.myrenault.features.remotecharge.view.ChargeModeView>(this, R.id.charge_mode_view)

/**
 * The caller must still set a layout manager and an adapter on this RecyclerView before any items
 * show.
 */
val Activity.rcvSchedules
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvSchedules)

val Fragment.rcvSchedules
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rcvSchedules)

val Activity.ctalayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ctalayout)

val Fragment.ctalayout
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.ctalayout)

/**
 * Platform type MyrRoundedButton!, so a null from a missing view is not caught by the compiler and
 * fails at first use.
 */
val Activity.charge_schedule_save_cta
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.charge_schedule_save_cta)

val Fragment.charge_schedule_save_cta
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.charge_schedule_save_cta)

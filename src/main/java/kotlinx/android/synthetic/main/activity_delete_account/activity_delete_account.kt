// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_delete_account.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_delete_account

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Runs a fresh findViewById on every read, returning null while no view with this id is in the
 * content view.
 */
val Activity.delete_account_btn_yes
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.delete_account_btn_yes)

/**
 * Null whenever the fragment has no view, for example after onDestroyView, so callbacks that
 * arrive late must allow for it.
 */
val Fragment.delete_account_btn_yes
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.delete_account_btn_yes)

/**
 * Typed Spinner; a ClassCastException is raised at the read if the view under this id is of
 * another class.
 */
val Activity.delete_account_select_reason
    get() = findViewById<android.widget.Spinner>(R.id.delete_account_select_reason)

val Fragment.delete_account_select_reason
    get() = SyntheticViews.find<android.widget.Spinner>(this, R.id.delete_account_select_reason)

val Activity.delete_account_tv_no
    get() = findViewById<android.widget.TextView>(R.id.delete_account_tv_no)

val Fragment.delete_account_tv_no
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.delete_account_tv_no)

val Activity.input_layout_password
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_password)

val Fragment.input_layout_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.input_layout_password)

/**
 * input_password and input_layout_password are separate ids: the edit text holds the typed text,
 * and the TextInputLayout shows errors through setError.
 */
val Activity.input_password
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.input_password)

val Fragment.input_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.input_password)

/**
 * The name toolbar is declared in several layout packages, so star-importing two of them into one
 * file makes an unqualified toolbar ambiguous.
 */
val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

val Fragment.toolbar
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)

val Activity.tvPasswordTitle
    get() = findViewById<android.widget.TextView>(R.id.tvPasswordTitle)

/**
 * Platform type TextView!, so Kotlin allows a dereference without a null check, and a missing view
 * throws at the use site.
 */
val Fragment.tvPasswordTitle
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvPasswordTitle)

val Activity.tvReasonsTitle
    get() = findViewById<android.widget.TextView>(R.id.tvReasonsTitle)

val Fragment.tvReasonsTitle
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvReasonsTitle)

val Activity.rootLayout
    get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.rootLayout)

val Fragment.rootLayout
    get() = SyntheticViews.find<androidx.coordinatorlayout.widget.CoordinatorLayout>(this, R.id.rootLayout)

// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_change_password.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_change_password

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read calls findViewById again with no cache. It returns null when the activity's content
 * has no view with this id, for example before setContentView.
 */
val Activity.toolbar_navigationupclose
    get() = findViewById<android.view.View>(R.id.toolbar_navigationupclose)

/**
 * Searches only the fragment's own view, so it is null before onCreateView returns and after
 * onDestroyView, and it never finds a view that exists only in the host activity.
 */
val Fragment.toolbar_navigationupclose
    get() = SyntheticViews.find<android.view.View>(this, R.id.toolbar_navigationupclose)

/**
 * Typed MyrRoundedButton, so reading it where this id belongs to a view of another class fails
 * with ClassCastException at the read.
 */
val Activity.button_communicationsFragment_register
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.button_communicationsFragment_register)

val Fragment.button_communicationsFragment_register
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.button_communicationsFragment_register)

/**
 * The edit text and its TextInputLayout have separate ids: the text is read from the edit text,
 * while TextInputLayout is where setError shows a message.
 */
val Activity.input_current_password
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.input_current_password)

val Fragment.input_current_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.input_current_password)

val Activity.input_layout_current_password
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_current_password)

val Fragment.input_layout_current_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.input_layout_current_password)

val Activity.input_layout_new_password
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_new_password)

val Fragment.input_layout_new_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.input_layout_new_password)

/**
 * Kotlin sees the platform type TextInputLayout!, so a null from a missing view is not caught at
 * compile time and fails at first use.
 */
val Activity.input_layout_new_password_confirmation
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_new_password_confirmation)

val Fragment.input_layout_new_password_confirmation
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.input_layout_new_password_confirmation)

val Activity.input_new_password
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.input_new_password)

val Fragment.input_new_password
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.input_new_password)

val Activity.input_new_password_confirmation
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.input_new_password_confirmation)

val Fragment.input_new_password_confirmation
    get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.input_new_password_confirmation)

/**
 * The search covers the activity's whole content view, so a toolbar_title inside an included
 * toolbar layout is found too.
 */
val Activity.toolbar_title
    get() = findViewById<android.widget.TextView>(R.id.toolbar_title)

val Fragment.toolbar_title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.toolbar_title)

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_my_alert.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_my_alert

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read runs findViewById again over the activity's view tree and keeps no reference. It finds
 * the label only once the activity's content view has been set.
 */
val Activity.alert_list_label
    get() = findViewById<android.widget.TextView>(R.id.alert_list_label)

/**
 * The Fragment getters pass the fragment itself, not its view, to SyntheticViews.find. What a read
 * returns before the fragment's view exists, or after it is gone, is therefore decided by that
 * call.
 */
val Fragment.alert_list_label
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.alert_list_label)

val Activity.app_bar
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)

val Fragment.app_bar
    get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.app_bar)

/**
 * The value is typed as the rounded button class. The layout must declare that class, or a
 * subclass, under this id, or the cast made on read fails.
 */
val Activity.button_communicationsFragment_register
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.button_communicationsFragment_register)

val Fragment.button_communicationsFragment_register
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.button_communicationsFragment_register)

val Activity.communications_recyclerview
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.communications_recyclerview)

val Fragment.communications_recyclerview
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.communications_recyclerview)

val Activity.communications_text_error
    get() = findViewById<android.widget.TextView>(R.id.communications_text_error)

val Fragment.communications_text_error
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.communications_text_error)

/**
 * This expects the framework android.widget.Toolbar, not the AppCompat one. A layout that holds
 * another toolbar class under this id fails the cast on read.
 */
val Activity.fragment_toolbar
    get() = findViewById<android.widget.Toolbar>(R.id.fragment_toolbar)

val Fragment.fragment_toolbar
    get() = SyntheticViews.find<android.widget.Toolbar>(this, R.id.fragment_toolbar)

val Activity.info_textview
    get() = findViewById<android.widget.TextView>(R.id.info_textview)

val Fragment.info_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.info_textview)

val Activity.legal_textview
    get() = findViewById<android.widget.TextView>(R.id.legal_textview)

val Fragment.legal_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.legal_textview)

val Activity.loader
    get() = findViewById<android.widget.ProgressBar>(R.id.loader)

val Fragment.loader
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.loader)

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_my_alert.
package kotlinx.android.synthetic.main.fragment_my_alert.view

import android.view.View
import com.accenture.myrenault.R

/**
 * The search covers the receiver and its descendants. It works on the inflated root or on any
 * parent that contains it, and outside that subtree it finds nothing and gives null.
 */
val View.alert_list_label
    get() = findViewById<android.widget.TextView>(R.id.alert_list_label)

val View.app_bar
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)

val View.button_communicationsFragment_register
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.button_communicationsFragment_register)

val View.communications_recyclerview
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.communications_recyclerview)

val View.communications_text_error
    get() = findViewById<android.widget.TextView>(R.id.communications_text_error)

val View.fragment_toolbar
    get() = findViewById<android.widget.Toolbar>(R.id.fragment_toolbar)

val View.info_textview
    get() = findViewById<android.widget.TextView>(R.id.info_textview)

val View.legal_textview
    get() = findViewById<android.widget.TextView>(R.id.legal_textview)

/**
 * Because this getter is called on a view, code that holds only the inflated view can reach the
 * loader without an activity. Each read repeats the search.
 */
val View.loader
    get() = findViewById<android.widget.ProgressBar>(R.id.loader)

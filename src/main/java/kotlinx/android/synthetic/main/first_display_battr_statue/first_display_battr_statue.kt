// Stands in for the code the kotlin-android-extensions plugin generated from layout first_display_battr_statue.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.first_display_battr_statue

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * The activity form searches the whole content view on each read and returns null if descr_charge
 * is absent from it.
 */
val Activity.descr_charge
    get() = findViewById<android.widget.TextView>(R.id.descr_charge)

/**
 * The fragment form passes this fragment and the id to SyntheticViews.find.
 */
val Fragment.descr_charge
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.descr_charge)

/**
 * ic_batterie is typed as ImageView and is looked up independently of picto_error.
 */
val Activity.ic_batterie
    get() = findViewById<android.widget.ImageView>(R.id.ic_batterie)

val Fragment.ic_batterie
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ic_batterie)

/**
 * nb_kilometers is a TextView, and the getter only finds it without setting any number.
 */
val Activity.nb_kilometers
    get() = findViewById<android.widget.TextView>(R.id.nb_kilometers)

val Fragment.nb_kilometers
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.nb_kilometers)

/**
 * percent_of_charge is another TextView, found on its own lookup.
 */
val Activity.percent_of_charge
    get() = findViewById<android.widget.TextView>(R.id.percent_of_charge)

val Fragment.percent_of_charge
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.percent_of_charge)

/**
 * picto_error is a separate ImageView with its own id in R.
 */
val Activity.picto_error
    get() = findViewById<android.widget.ImageView>(R.id.picto_error)

val Fragment.picto_error
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.picto_error)

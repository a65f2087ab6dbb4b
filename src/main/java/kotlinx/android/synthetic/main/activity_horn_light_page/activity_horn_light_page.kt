// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_horn_light_page.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_horn_light_page

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read searches the activity's content again and returns null if no view has this id.
 */
val Activity.icHorn
    get() = findViewById<android.widget.ImageView>(R.id.icHorn)

/**
 * Searches only the fragment's view, giving null before onCreateView and after onDestroyView.
 */
val Fragment.icHorn
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icHorn)

/**
 * Typed ImageView, so a view of another class under this id throws ClassCastException on read.
 */
val Activity.icHornLight
    get() = findViewById<android.widget.ImageView>(R.id.icHornLight)

val Fragment.icHornLight
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icHornLight)

val Activity.icLight
    get() = findViewById<android.widget.ImageView>(R.id.icLight)

val Fragment.icLight
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.icLight)

val Activity.txtHorn
    get() = findViewById<android.widget.TextView>(R.id.txtHorn)

val Fragment.txtHorn
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txtHorn)

val Activity.txtHornLight
    get() = findViewById<android.widget.TextView>(R.id.txtHornLight)

val Fragment.txtHornLight
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txtHornLight)

val Activity.txtLight
    get() = findViewById<android.widget.TextView>(R.id.txtLight)

val Fragment.txtLight
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.txtLight)

/**
 * rootView is also declared as a LinearLayout in the lock-unlock package, so star-importing both
 * packages makes the name ambiguous.
 */
val Activity.rootView
    get() = findViewById<android.widget.LinearLayout>(R.id.rootView)

/**
 * This is not Fragment.getView(); it is whichever view in that tree, root included, carries this
 * id.
 */
val Fragment.rootView
    get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.rootView)

/**
 * Typed Toolbar here, while the pairing2 package declares toolbar as a plain View.
 */
val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

val Fragment.toolbar
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)

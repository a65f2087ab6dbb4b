// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_remote_service.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_remote_service

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Activity.findViewById runs against the current content view on every read and caches nothing, so
 * it returns null before setContentView or when this layout is not the one in use.
 */
val Activity.mainScene
    get() = findViewById<android.widget.FrameLayout>(R.id.mainScene)

/**
 * The fragment form calls SyntheticViews.find with this fragment and the same id instead of
 * Activity.findViewById.
 */
val Fragment.mainScene
    get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.mainScene)

val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

/**
 * activity_trip_details declares a toolbar of the same name and type, so importing both packages
 * makes an unqualified toolbar ambiguous.
 */
val Fragment.toolbar
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)

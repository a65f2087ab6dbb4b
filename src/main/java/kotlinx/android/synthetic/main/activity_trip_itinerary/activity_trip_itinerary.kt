// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_trip_itinerary.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_trip_itinerary

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Looks up the SlidingUpPanelLayout from the sothree library in the activity's content view on
 * every access.
 */
val Activity.sliding_layout_itinerary
    get() = findViewById<com.sothree.slidinguppanel.SlidingUpPanelLayout>(R.id.sliding_layout_itinerary)

/**
 * The fragment form passes this fragment and R.id.sliding_layout_itinerary to SyntheticViews.find.
 */
val Fragment.sliding_layout_itinerary
    get() = SyntheticViews.find<com.sothree.slidinguppanel.SlidingUpPanelLayout>(this, R.id.sliding_layout_itinerary)

/**
 * trip_list is the RecyclerView; as long as the content view is not replaced, repeated reads
 * return the same view object, so an adapter set through one read is seen by later reads.
 */
val Activity.trip_list
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.trip_list)

val Fragment.trip_list
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.trip_list)

/**
 * arrow_indicator is typed as ImageView, and only the id ties it to this layout.
 */
val Activity.arrow_indicator
    get() = findViewById<android.widget.ImageView>(R.id.arrow_indicator)

val Fragment.arrow_indicator
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.arrow_indicator)

/**
 * poi_itinerary_button is typed as MyrRoundedButton, so that class's API is reachable without a
 * cast.
 */
val Activity.poi_itinerary_button
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.poi_itinerary_button)

val Fragment.poi_itinerary_button
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.poi_itinerary_button)

/**
 * sliding_page is a FrameLayout and is looked up separately from the sliding layout itself.
 */
val Activity.sliding_page
    get() = findViewById<android.widget.FrameLayout>(R.id.sliding_page)

val Fragment.sliding_page
    get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.sliding_page)

/**
 * Typed as a bare View, so only View members are available without a cast.
 */
val Activity.navigation_menu_poi_bottom_ctas
    get() = findViewById<android.view.View>(R.id.navigation_menu_poi_bottom_ctas)

val Fragment.navigation_menu_poi_bottom_ctas
    get() = SyntheticViews.find<android.view.View>(this, R.id.navigation_menu_poi_bottom_ctas)

/**
 * ic_error is an ImageView that is null if the layout in use has no such id.
 */
val Activity.ic_error
    get() = findViewById<android.widget.ImageView>(R.id.ic_error)

val Fragment.ic_error
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ic_error)

/**
 * tv_origin and tv_trip_scheduled are plain TextViews, and the getters only find them.
 */
val Activity.tv_origin
    get() = findViewById<android.widget.TextView>(R.id.tv_origin)

val Fragment.tv_origin
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_origin)

val Activity.tv_trip_scheduled
    get() = findViewById<android.widget.TextView>(R.id.tv_trip_scheduled)

val Fragment.tv_trip_scheduled
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_trip_scheduled)

/**
 * loader is a ProgressBar, and fragment_ivi_data_privacy declares a loader of the same name and
 * type.
 */
val Activity.loader
    get() = findViewById<android.widget.ProgressBar>(R.id.loader)

val Fragment.loader
    get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.loader)

/**
 * toolbar_itinerary uses its own id, so it does not clash with the toolbar getters of other layout
 * packages.
 */
val Activity.toolbar_itinerary
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_itinerary)

/**
 * The fragment form goes through SyntheticViews.find.
 */
val Fragment.toolbar_itinerary
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar_itinerary)

// Stands in for the code the kotlin-android-extensions plugin generated from layout activity_trip_details.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.activity_trip_details

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read performs a new findViewById, so a method that touches the panel many times can keep
 * the result in a local instead of searching again.
 */
val Activity.sliding_layout
    get() = findViewById<com.sothree.slidinguppanel.SlidingUpPanelLayout>(R.id.sliding_layout)

/**
 * Goes through SyntheticViews.find with this fragment and R.id.sliding_layout, so its lookup rules
 * are those of that helper.
 */
val Fragment.sliding_layout
    get() = SyntheticViews.find<com.sothree.slidinguppanel.SlidingUpPanelLayout>(this, R.id.sliding_layout)

/**
 * Has the same name, receiver and type as the toolbar in activity_remote_service, so only the
 * imported package decides which getter a call uses.
 */
val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

/**
 * The fragment form of toolbar also delegates to SyntheticViews.find.
 */
val Fragment.toolbar
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)

/**
 * Typed as ImageView, so image calls need no cast at the call site.
 */
val Activity.arrow_imageview
    get() = findViewById<android.widget.ImageView>(R.id.arrow_imageview)

val Fragment.arrow_imageview
    get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.arrow_imageview)

/**
 * Typed as the custom MyrRoundedButton, so the layout must declare that class under this id.
 */
val Activity.button_communicationsFragment_register
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.button_communicationsFragment_register)

/**
 * Resolved through SyntheticViews.find with this fragment.
 */
val Fragment.button_communicationsFragment_register
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.button_communicationsFragment_register)

/**
 * cta_container is typed as a bare View, so callers reach only View members, such as visibility,
 * without a cast.
 */
val Activity.cta_container
    get() = findViewById<android.view.View>(R.id.cta_container)

val Fragment.cta_container
    get() = SyntheticViews.find<android.view.View>(this, R.id.cta_container)

/**
 * destination_textview and origin_textview are separate TextViews, each found by its own lookup on
 * every access.
 */
val Activity.destination_textview
    get() = findViewById<android.widget.TextView>(R.id.destination_textview)

val Fragment.destination_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.destination_textview)

/**
 * The label and value TextViews for the fastest way are independent getters; reading one does not
 * look up the other.
 */
val Activity.fastest_way_label_textview
    get() = findViewById<android.widget.TextView>(R.id.fastest_way_label_textview)

val Fragment.fastest_way_label_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.fastest_way_label_textview)

val Activity.fastest_way_value_textview
    get() = findViewById<android.widget.TextView>(R.id.fastest_way_value_textview)

val Fragment.fastest_way_value_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.fastest_way_value_textview)

/**
 * Null when the activity's content view does not contain gps_disclaimer_textview.
 */
val Activity.gps_disclaimer_textview
    get() = findViewById<android.widget.TextView>(R.id.gps_disclaimer_textview)

val Fragment.gps_disclaimer_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.gps_disclaimer_textview)

val Activity.origin_textview
    get() = findViewById<android.widget.TextView>(R.id.origin_textview)

val Fragment.origin_textview
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.origin_textview)

/**
 * panel_info_container is a plain View, found afresh on each read.
 */
val Activity.panel_info_container
    get() = findViewById<android.view.View>(R.id.panel_info_container)

val Fragment.panel_info_container
    get() = SyntheticViews.find<android.view.View>(this, R.id.panel_info_container)

/**
 * panel_loader is also a bare View, so it is typed independently of any progress widget class.
 */
val Activity.panel_loader
    get() = findViewById<android.view.View>(R.id.panel_loader)

val Fragment.panel_loader
    get() = SyntheticViews.find<android.view.View>(this, R.id.panel_loader)

/**
 * root_view is a plain View here, while fragment_ivi_check_step3 and fragment_ivi_check_step4 type
 * root_view as FrameLayout and LinearLayout, so the imported package fixes the type callers get.
 */
val Activity.root_view
    get() = findViewById<android.view.View>(R.id.root_view)

/**
 * The fragment form of root_view goes through SyntheticViews.find with the same id.
 */
val Fragment.root_view
    get() = SyntheticViews.find<android.view.View>(this, R.id.root_view)

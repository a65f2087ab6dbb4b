// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_notifsettings.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_notifsettings

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * The view is looked up afresh on every read. Keeping the result in a local avoids repeating the
 * search when it is used several times.
 */
val Activity.notif_settings_container
    get() = findViewById<android.widget.FrameLayout>(R.id.notif_settings_container)

val Fragment.notif_settings_container
    get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.notif_settings_container)

val Activity.rv_notifsettings
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notifsettings)

/**
 * The Fragment form goes through SyntheticViews.find, with the fragment itself as the source of
 * the search.
 */
val Fragment.rv_notifsettings
    get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_notifsettings)

// Stands in for the code the kotlin-android-extensions plugin generated from layout ivi_process_data_privacy.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.ivi_process_data_privacy

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * This toolbar is the AppCompat class, so it can be handed to
 * AppCompatActivity.setSupportActionBar. The layout must declare that class under this id.
 */
val Activity.toolbar_data_privacy
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_data_privacy)

val Fragment.toolbar_data_privacy
    get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar_data_privacy)

/**
 * pager and pagerIndicator share their names and ids with other layout packages. Only one such
 * package can be star-imported in a file without making these names ambiguous.
 */
val Activity.pager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)

val Fragment.pager
    get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.pager)

val Activity.info
    get() = findViewById<android.widget.TextView>(R.id.info)

val Fragment.info
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.info)

val Activity.pagerIndicator
    get() = findViewById<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(R.id.pagerIndicator)

val Fragment.pagerIndicator
    get() = SyntheticViews.find<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(this, R.id.pagerIndicator)

// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_payment_card_tutorial.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_payment_card_tutorial

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

val Activity.bt_add_credit_card
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.bt_add_credit_card)

val Fragment.bt_add_credit_card
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.bt_add_credit_card)

/**
 * bt_later is typed as a plain TextView. Any TextView or subclass declared under this id, a Button
 * included, satisfies the cast on read.
 */
val Activity.bt_later
    get() = findViewById<android.widget.TextView>(R.id.bt_later)

val Fragment.bt_later
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.bt_later)

val Activity.pager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)

val Fragment.pager
    get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.pager)

/**
 * The same property name and id appear in other layout packages. Which one a file gets depends on
 * its import, and star-importing two of those packages in one file makes the name ambiguous.
 */
val Activity.pagerIndicator
    get() = findViewById<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(R.id.pagerIndicator)

val Fragment.pagerIndicator
    get() = SyntheticViews.find<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(this, R.id.pagerIndicator)

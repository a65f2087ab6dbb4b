// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_information_legal_requirements_style.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_information_legal_requirements_style

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * app_bar has the same name and type as in fragment_engine_control and uses the same R.id.app_bar
 * value, so importing both packages is ambiguous.
 */
val Activity.app_bar
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)

/**
 * The fragment form calls SyntheticViews.find with this fragment.
 */
val Fragment.app_bar
    get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.app_bar)

/**
 * vHorizontalLine is typed as a bare View.
 */
val Activity.vHorizontalLine
    get() = findViewById<android.view.View>(R.id.vHorizontalLine)

val Fragment.vHorizontalLine
    get() = SyntheticViews.find<android.view.View>(this, R.id.vHorizontalLine)

/**
 * tvDone is typed as MyrRoundedButton, not TextView, so callers get that button type.
 */
val Activity.tvDone
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.tvDone)

val Fragment.tvDone
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.tvDone)

/**
 * pager is an androidx ViewPager, and this getter does not set its adapter.
 */
val Activity.pager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)

val Fragment.pager
    get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.pager)

/**
 * pagerIndicator is the custom ViewPagerPageIndicator, found separately from pager.
 */
val Activity.pagerIndicator
    get() = findViewById<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(R.id.pagerIndicator)

/**
 * The fragment form resolves through SyntheticViews.find.
 */
val Fragment.pagerIndicator
    get() = SyntheticViews.find<com.pelderio.myrui.viewpager.ViewPagerPageIndicator>(this, R.id.pagerIndicator)

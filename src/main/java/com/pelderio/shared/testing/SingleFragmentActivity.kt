/*
 * Hosts fragments or views inside a bare full-screen FrameLayout. onCreate runs Dagger injection,
 * then installs that FrameLayout with id R.id.container as the content view. setFragment and both
 * setView overloads look the container up by that id, so they work only after onCreate has run.
 */
package com.pelderio.shared.testing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.pelderio.shared.R

import dagger.android.DispatchingAndroidInjector

import dagger.android.AndroidInjection
import unnamed.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector

class SingleFragmentActivity : BaseActivity(), HasSupportFragmentInjector {

    var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val view = FrameLayout(this)
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        view.id = R.id.container
        setContentView(view)
    }

    fun setFragment(fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment, "TEST")
                .commit()
    }

    fun replaceFragment(fragment: Fragment) {
        // This targets the window's content root rather than R.id.container, so the new fragment's
        // view is placed beside the container, not inside it.
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment, "TEST")
                .commit()
    }

    fun setView(layoutId: Int) {
        // runOnUiThread lets callers on other threads change views. With attachToRoot true, the
        // inflated views go straight into the container.
        runOnUiThread {
            LayoutInflater.from(this@SingleFragmentActivity)
                    .inflate(layoutId, findViewById<ViewGroup>(R.id.container), true)
        }
    }

    fun setView(view: View) {
        runOnUiThread {
            findViewById<FrameLayout>(R.id.container).addView(view)
        }
    }

    /**
     * This returns whatever was assigned to fragmentInjector; it stays null until something sets
     * it.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment>? = this.fragmentInjector
}

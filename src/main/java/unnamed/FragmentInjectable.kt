/*
 * Makes an implementer a Dagger support-fragment injector: supportFragmentInjector returns
 * whatever the implementer's fragmentInjector property holds at the time of the call.
 */
package unnamed

import dagger.android.AndroidInjector

import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

interface FragmentInjectable : HasSupportFragmentInjector {

    var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector as AndroidInjector<Fragment>
    }
}

/*
 * Gives a provider scoped to the host activity when the fragment is attached, so ViewModels are
 * shared with it. Otherwise the provider is scoped to the fragment, and the result is tagged with
 * the scope used.
 */
package unnamed

import dagger.internal.Factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelderio.shared.extensions.ViewModelProviderSource

fun Fragment.getProviderResource(factory: ViewModelProvider.Factory? = null): ProviderResource =
    activity?.let { ProviderResource(ViewModelProviderSource.HOST_ACTIVITY, ViewModelProviders.of(it, factory)) }
        ?: ProviderResource(ViewModelProviderSource.FRAGMENT, ViewModelProviders.of(this, factory))

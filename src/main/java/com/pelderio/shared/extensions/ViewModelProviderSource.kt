/*
 * Enumerates two sources, FRAGMENT and HOST_ACTIVITY, for choosing a ViewModel provider.
 */
package com.pelderio.shared.extensions

enum class ViewModelProviderSource {
    FRAGMENT,
    HOST_ACTIVITY
}

/*
 * Throws PollingService.TimeoutException on any emission, turning the timer tick into a stream
 * error.
 */
package com.pelderio.network.lp.facades

import io.reactivex.functions.Consumer

internal class TimeoutThrower : Consumer<Long> {
    override fun accept(value: Long?) {
        throw PollingService.TimeoutException()
    }
}

/*
 * Used as the repeatWhen handler: delays each completion signal by delay, counted in
 * PollingService.TIME_UNIT (seconds), before the source is resubscribed.
 */
package com.pelderio.network.lp.facades

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable

internal class PollDelayMapper(private val delay: Long) :
    Function<Observable<Any>, ObservableSource<*>> {
    override fun apply(it: Observable<Any>): Observable<Any> {
        return it.delay(delay, PollingService.TIME_UNIT)
    }
}

/*
 * Declares only a timeout exception and a seconds time unit, with no polling logic.
 */
package com.pelderio.network.lp.facades

import java.util.concurrent.TimeUnit

class RxPollingService {
    class RxTimeoutException : RuntimeException("Poll has timed out")

    companion object {
        val TIME_UNIT = TimeUnit.SECONDS
    }
}

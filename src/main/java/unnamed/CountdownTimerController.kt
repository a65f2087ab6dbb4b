/*
 * Holds one Android CountDownTimer at a time and forwards its ticks and finish to the callback
 * properties, which are read at each event so they can be set before or after starting.
 */
package unnamed

import android.os.CountDownTimer

class CountdownTimerController {
    private var countDownTimer: CountDownTimer? = null

    var onTickCallBack: ((millisUntilFinished: Long) -> Unit)? = null
    var onFinishCallBack: (() -> Unit)? = null

    fun restartTimer(millisInFuture: Long, countDownInterval: Long) {
        // Stopping first keeps the previous countdown from calling the callbacks alongside the new
        // one.
        stopTimer()
        startTimer(millisInFuture, countDownInterval)
    }

    fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTickCallBack?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinishCallBack?.invoke()
            }
        }
        countDownTimer?.start()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}

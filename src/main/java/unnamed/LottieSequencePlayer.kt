/*
 * Plays a list of Lottie animation resources one after another in a single view. The first plays
 * with the given repeat count and each later one plays once. An animator listener advances the
 * index on each end and notifies listener after the last animation.
 */
package unnamed

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class LottieSequencePlayer(
    private val lottieView: LottieAnimationView,
    vararg val animations: Int,
) {
    var currentAnimation = 0
    var listener: SequenceListener? = null

    fun start(repeatCount: Int) {
        if (animations.isNotEmpty()) {
            currentAnimation = 0
            lottieView.cancelAnimation()
            lottieView.setAnimation(animations[currentAnimation])
            lottieView.repeatCount = repeatCount

            // Clears listeners from an earlier start() so that restarting does not stack advancing
            // handlers.
            lottieView.removeAllAnimatorListeners()
            lottieView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (currentAnimation < animations.size - 1) {
                            currentAnimation++
                            lottieView.setAnimation(animations[currentAnimation])
                            lottieView.repeatCount = 0
                            lottieView.playAnimation()
                        } else {
                            listener?.onSequenceEnd(this@LottieSequencePlayer)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                },
            )

            lottieView.playAnimation()
        }
    }

    /**
     * Setting repeatCount to 0 lets a looping animation finish its current cycle and end, which
     * moves the sequence on to the next animation.
     */
    fun next() {
        lottieView.repeatCount = 0
    }

    fun cancel() {
        lottieView.cancelAnimation()
    }

    interface SequenceListener {
        fun onSequenceEnd(performer: LottieSequencePlayer)
    }
}

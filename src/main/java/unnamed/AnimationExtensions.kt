/*
 * Plays either a view-based expand animation or a Lottie raw animation on the view, depending on
 * the animation type.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.pelderio.myrui.pickerview.AnimationType

fun LottieAnimationView.applyAnimation(rawResId: Int, animationType: AnimationType) {
    when (animationType) {
        // rawResId is not used in this branch.
        AnimationType.EXPAND ->{
            this.clearAnimation()
            startAnimation(AnimationHelper.getExpandAnimation(context))
        }
        AnimationType.INPROGRESS -> {
            setAnimation(rawResId)
            playAnimation()
        }
    }
}

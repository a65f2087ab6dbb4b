/*
 * Each frame writes a size between the start size and the targets into the view's layout params;
 * start() recaptures the start size, so one instance can be reused after targetWidth or
 * targetHeight change.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Resizes a view from its size at the start towards targetWidth and targetHeight (the height
 * stays as it is unless a target is set).
 */
class ButtonAnimation(private val view: View, @JvmField var targetWidth: Int) : Animation() {

    @JvmField
    var targetHeight: Int = view.height
    private var startWidth = view.width
    private var startHeight = view.height

    override fun start() {
        startWidth = view.width
        startHeight = view.height
        super.start()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val params = view.layoutParams
        // Linear step, truncated to an int: going from 100 to 300, an interpolatedTime of 0.5
        // gives 100 + 100 = 200.
        params.width = startWidth + ((targetWidth - startWidth) * interpolatedTime).toInt()
        params.height = startHeight + ((targetHeight - startHeight) * interpolatedTime).toInt()
        view.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}

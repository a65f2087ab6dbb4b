/*
 * Kotlin extensions for RecyclerView setup, view visibility and animated drawables on
 * AppCompatImageView. The start/stop AnimatedVectorDrawable pair waits for the current animation
 * cycle to end through a one-shot callback before acting. startAnimation and stopAnimation act at
 * once and ignore drawables that are not Animatable.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

fun < T : RecyclerView.ViewHolder> RecyclerView.applyAdapter(
        adapter: RecyclerView.Adapter<T>
): RecyclerView = this.apply {
    this.layoutManager = LinearLayoutManager(this.context)
    // With nested scrolling off, the list takes no part in a parent's nested scroll.
    this.isNestedScrollingEnabled = false
    this.adapter = adapter
}


fun RecyclerView.forcingTopScrollAfterInsertion() {
    // An adapter must already be attached; with none, nothing is registered. Only insertions at
    // position 0 scroll to the top, such as a first load through BaseListAdapter.setData.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                this@forcingTopScrollAfterInsertion.scrollToPosition(0)
            }
        }
    })
}

var View.isVisible: Boolean
    get() {
        return this.visibility == View.VISIBLE
    }
    set(value) {
        // Hiding uses GONE, not INVISIBLE, so the view also gives up its layout space; the getter
        // reads INVISIBLE and GONE alike as false.
        this.visibility = if (value) View.VISIBLE else View.GONE
    }

fun AppCompatImageView.startAnimatedVectorDrawable() {
    val imageView = this
    AnimatedVectorDrawableCompat.registerAnimationCallback(
            imageView.drawable,
            object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // The work is posted to the next animation frame instead of running inside the
                    // callback, and the callback then unregisters itself, so it fires once.
                    ViewCompat.postOnAnimation(imageView) {
                        // The cast throws if the drawable passed back is null or not Animatable.
                        val animatable = drawable as Animatable
                        if (!animatable.isRunning) {
                            animatable.start()
                        }
                        AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, this)
                    }
                }
            }
    )
}

fun AppCompatImageView.stopAnimatedVectorDrawable() {
    val imageView = this
    AnimatedVectorDrawableCompat.registerAnimationCallback(
            imageView.drawable,
            object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    ViewCompat.postOnAnimation(imageView) {
                        // As in startAnimatedVectorDrawable, the stop happens only after the
                        // current cycle ends, and then the callback removes itself.
                        val animatable = drawable as Animatable
                        if (animatable.isRunning) {
                            animatable.stop()
                        }
                        AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, this)
                    }
                }
            }
    )
}

fun AppCompatImageView.startAnimation() {
    // The as? cast yields null for a missing or non-animatable drawable, which makes the call do
    // nothing.
    val animatable = drawable as? Animatable
    if (animatable != null && !animatable.isRunning) {
        animatable.start()
    }
}

fun AppCompatImageView.stopAnimation() {
    val animatable = drawable as? Animatable
    if (animatable != null && animatable.isRunning) {
        animatable.stop()
    }
}

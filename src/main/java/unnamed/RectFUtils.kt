/*
 * Grows or shrinks a rectangle in place around its center. For example, width 100 with scaleX 1.5
 * moves each side out by 25.
 */
package unnamed

import android.graphics.RectF

fun RectF.scaleTo(scaleX: Float, scaleY: Float) {
    val offsetX = ((this.right - this.left) * (scaleX - 1)) / 2.0f
    val offsetY = ((this.bottom - this.top) * (scaleY - 1)) / 2.0f

    this.top -= offsetY
    this.bottom += offsetY
    this.left -= offsetX
    this.right += offsetX
}

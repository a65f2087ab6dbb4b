/*
 * Draws a RotatableRectShape onto a white bitmap under Robolectric's native graphics, then checks
 * pixels and hitTest answers, first unturned and then turned. In the first test the same rectangle
 * is both the drawing bounds and the hit-test reference. In the second test nothing is drawn:
 * rect.e and rect.f are read only after getPath has run on that rectangle, so the assertions
 * depend on that call coming first.
 */
package com.instabug.library.annotation.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import com.instabug.library.annotation.b
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A rectangle drawn on a screenshot, touched on its outline, and turned about its centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RotatableRectShapeTest {

    @Test
    fun aRectangleMarksTheScreenshotAlongItsOutlineAndIsTouchedThereOnly() {
        // A 400 by 400 bitmap filled with white, so any pixel still white afterwards was not
        // painted.
        val screenshot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val shape = RotatableRectShape(Color.RED, 6f, 0)
        val rect = b(100f, 100f, 300f, 300f)

        shape.drawRotated(Canvas(screenshot), rect, rect)

        // (100, 200) is the middle of the left edge at x = 100, inside the 6-wide stroke, so it is
        // red. The centre (200, 200) stays white, so the shape is an outline and not a fill.
        assertEquals(Color.RED, screenshot.getPixel(100, 200))
        assertEquals(Color.WHITE, screenshot.getPixel(200, 200))
        // x = 120 is 20 inside the left edge and still hits. The centre does not hit, and neither
        // does x = 360, which is 60 outside the right edge. So only points near the outline count.
        assertTrue(shape.hitTest(PointF(120f, 200f), rect))
        assertFalse(shape.hitTest(PointF(200f, 200f), rect))
        assertFalse(shape.hitTest(PointF(360f, 200f), rect))
    }

    @Test
    fun aTurnedRectangleHasItsCornersTurnedAboutItsCentreAndIsTouchedAlongTheTurnedOutline() {
        val shape = RotatableRectShape(Color.RED, 6f, 90 / 2)
        val rect = b(100f, 100f, 300f, 300f)

        shape.getPath(rect)

        // half = 100 × √2 ≈ 141.42, the distance from the centre (200, 200) to a corner of the
        // 200-wide square. Turned by 45, the corners lie straight above and to the right of the
        // centre, so e is expected at (200, 58.58) and f at (341.42, 200).
        val half = 100f * Math.sqrt(2.0).toFloat()
        assertEquals(200f, rect.e.x, 0.01f)
        assertEquals(200f - half, rect.e.y, 0.01f)
        assertEquals(200f + half, rect.f.x, 0.01f)
        assertEquals(200f, rect.f.y, 0.01f)
        // The point 58.58 above the centre lies on the turned outline and hits. The centre still
        // misses.
        assertTrue(shape.hitTest(PointF(200f, 200f - half), rect))
        assertFalse(shape.hitTest(PointF(200f, 200f), rect))
    }
}

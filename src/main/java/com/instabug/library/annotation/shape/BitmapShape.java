/*
 * Draws the part of the shape's own bitmap that lies under a rectangle, reading it at the
 * rectangle's own coordinates, and leaves the painting of that crop to subclasses through
 * drawBitmap. The same rectangle also drives hit testing, with a margin, and moving.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;


public abstract class BitmapShape extends AnnotationShape {

    protected Bitmap bitmap;

    public BitmapShape() {
        super(Color.RED, 0.0f);
    }

    @Override
    public final void drawRotated(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.b maximumRect) {
        if (bitmap == null)
            return;

        float posX = rect.left;
        float posY = rect.top;
        float width = rect.width();
        float height = rect.height();

        // Clip away the part left of or above zero; e.g. left -10 and width 50 give posX 0 and
        // width 40.
        if (posX < 0) {
            width += posX;
            posX = 0;
        }

        if (posY < 0) {
            height += posY;
            posY = 0;
        }

        if (posX + width > bitmap.getWidth())
            width = bitmap.getWidth() - posX;

        if (posY + height > bitmap.getHeight())
            height = bitmap.getHeight() - posY;

        // Bitmap.createBitmap rejects sizes of zero or less, so a rect wholly outside the bitmap
        // draws nothing.
        if ((int) width > 0 && (int) height > 0) {
            Bitmap cropped = Bitmap.createBitmap(bitmap, (int) posX, (int) posY, (int) width, (int) height);

            // After a left clip, the crop is placed so its right edge meets rect.right; in the
            // example 40 minus the crop width 40 gives 0.
            if (rect.left < 0) {
                posX = rect.right - cropped.getWidth();
            } else {
                posX = rect.left;
            }

            if (rect.top < 0) {
                posY = rect.bottom - cropped.getHeight();
            } else {
                posY = rect.top;
            }

            drawBitmap(canvas, cropped, posX, posY);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b rect) {
        // Grows rect on every side by the stroke width plus 20 before the test; with stroke 4,
        // touches up to 24 px outside still hit.
        float padding = getStrokeWidth() + 20;
        RectF threshold = new RectF(rect);
        threshold.inset(-padding, -padding);
        return threshold.contains((int) touchPoint.x, (int) touchPoint.y);
    }

    public abstract void drawBitmap(Canvas canvas, Bitmap bitmap, float posX, float posY);

    @Override
    public final void translate(com.instabug.library.annotation.b result, com.instabug.library.annotation.b source, int deltaX, int deltaY) {
        result.left = source.left + deltaX;
        result.top = source.top + deltaY;
        result.right = source.right + deltaX;
        result.bottom = source.bottom + deltaY;
    }
}

/*
 * Abstract base for annotation shapes. It owns an anti-aliased stroke paint set from the
 * constructor's color and width, plus a separate fill paint. Drawing, path building, handle
 * placement, hit testing, bounds copying and translation are left to subclasses.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.io.Serializable;



public abstract class AnnotationShape implements Serializable {
    public boolean selected = false;
    protected Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint;

    /**
     * STROKE style with round caps gives outlines drawn with strokePaint rounded line ends. The
     * fill paint's color is fixed here and does not follow strokeColor.
     */
    AnnotationShape(int strokeColor, float strokeWidth) {
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Integer.MIN_VALUE);
    }

    public abstract void drawRotated(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.b bounds);

    public abstract void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft);

    public abstract void drawHandles(Canvas canvas, com.instabug.library.annotation.b shape, com.instabug.library.annotation.a[] handles);

    public abstract Path getPath(com.instabug.library.annotation.b rect);

    /**
     * Reads the width back from strokePaint, so it returns the constructor's strokeWidth unless a
     * subclass changes that paint.
     */
    public final float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public abstract void copyBounds(com.instabug.library.annotation.b endResult, com.instabug.library.annotation.b toResizeDuringAction, boolean aspect);

    public abstract void translate(com.instabug.library.annotation.b rect, com.instabug.library.annotation.b transitRect, int deltaX, int deltaY);

    public abstract boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b bounds);
}

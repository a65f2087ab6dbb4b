package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.io.Serializable;

import com.instabug.library.annotation.AnnotationRect;

import unnamed.ShapeHandle;

/**
 * Base of all annotation shapes; subclasses decide how bounds, handles and hit tests behave.
 */
public abstract class AnnotationShape implements Serializable {
    public boolean selected = false;
    /**
     * Outline paint with round caps; its colour is also reused for handles by subclasses.
     */
    protected Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint;

    AnnotationShape(int strokeColor, float strokeWidth) {
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer.MIN_VALUE as an ARGB int is 0x80000000, which is black at about half alpha.
        fillPaint.setColor(Integer.MIN_VALUE);
    }

    /**
     * Implementations may read rect and write rotated data into bounds.
     */
    public abstract void drawRotated(Canvas canvas, AnnotationRect rect, AnnotationRect bounds);

    public abstract void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft);

    public abstract void drawHandles(Canvas canvas, AnnotationRect shape, ShapeHandle[] handles);

    public abstract Path getPath(AnnotationRect rect);

    public final float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public abstract void copyBounds(AnnotationRect endResult, AnnotationRect toResizeDuringAction, boolean aspect);

    /**
     * Positions come from transitRect plus the deltas, not from rect's current values.
     */
    public abstract void translate(AnnotationRect rect, AnnotationRect transitRect, int deltaX, int deltaY);

    public abstract boolean hitTest(PointF touchPoint, AnnotationRect bounds);
}

/*
 * Outlines an ellipse inside a rotatable rectangle: updatePath rebuilds the shared path, as a
 * plain oval when angle is 0 or 180 and otherwise as four cubic curves, and drawShape strokes the
 * result.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;


import unnamed.Geometry2;

/**
 *  Represents an ellipse.
 */
public class EllipseShape extends RotatableRectShape {

    public EllipseShape(int strokeColor, float strokeWidth, int inset) {
        super(strokeColor, strokeWidth, inset);
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        // Joins the four given points into a closed quadrilateral with fillPaint, one segment per
        // side.
        Geometry2.drawSegment(canvas, topLeft, topRight, fillPaint);
        Geometry2.drawSegment(canvas, topLeft, bottomLeft, fillPaint);

        Geometry2.drawSegment(canvas, topRight, bottomRight, fillPaint);
        Geometry2.drawSegment(canvas, bottomRight, bottomLeft, fillPaint);
    }

    @Override
    protected final void updatePath(com.instabug.library.annotation.b rect) {
        // Clears the previous outline so each call starts from an empty path.
        path.reset();

        // With angle 0 or 180, addOval fits rect directly and the curve building is skipped.
        if (angle == 0 || angle == 180) {
            path.addOval(rect, Path.Direction.CW);
            return;
        }

        // ellipse coordinates
        PointF a = Geometry2.midpoint(rect.e, rect.f);
        PointF b = Geometry2.midpoint(rect.e, a);
        PointF c = Geometry2.midpoint(rect.f, a);
        PointF d = Geometry2.midpoint(rect.f, rect.g);
        PointF e = Geometry2.midpoint(rect.f, d);
        PointF f = Geometry2.midpoint(rect.g, d);
        PointF g = Geometry2.midpoint(rect.g, rect.h);
        PointF h = Geometry2.midpoint(rect.g, g);
        PointF i = Geometry2.midpoint(rect.h, g);
        PointF j = Geometry2.midpoint(rect.h, rect.e);
        PointF k = Geometry2.midpoint(rect.h, j);
        PointF l = Geometry2.midpoint(rect.e, j);

        // Each cubic runs from one midpoint (a, d, g, j, taken between successive fields e, f, g
        // and h of rect) to the next, with its controls at the quarter points on either side of
        // the field it passes.
        path.moveTo(a.x, a.y);
        path.cubicTo(c.x, c.y, e.x, e.y, d.x, d.y);
        path.cubicTo(f.x, f.y, h.x, h.y, g.x, g.y);
        path.cubicTo(i.x, i.y, k.x, k.y, j.x, j.y);
        path.cubicTo(l.x, l.y, b.x, b.y, a.x, a.y);
        path.close();
    }

    @Override
    protected final void drawShape(Canvas canvas, com.instabug.library.annotation.b rect) {
        Path path = getPath(rect);
        canvas.drawPath(path, strokePaint);
    }
}

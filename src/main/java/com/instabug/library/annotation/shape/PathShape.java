/*
 * A freehand path drawn into a rotatable rectangle. Each draw stretches a copy of the kept path so
 * that its original bounds fill the current rect. The matrix from the latest draw stays in place
 * for hitTest, which maps the stored sample points through it.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;


import unnamed.Geometry2;

public class PathShape extends RotatableRectShape {

    private Path path2;
    private final Paint paint;
    private final RectF bounds;
    private Matrix matrix;
    private List<PointF> points;

    public PathShape(Path path, float scale, Paint paint, List<PointF> points) {
        super(paint.getColor(), scale, 0);

        this.path2 = path;
        // The paint is copied, so later changes to the caller's paint do not reach this shape.
        this.paint = new Paint(paint);
        this.points = points;

        bounds = new RectF();
        path.computeBounds(bounds, true);

        matrix = new Matrix();
    }

    @Override
    public final void drawRotated(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.b maximumRect) {
        matrix.reset();

        Path path = new Path(path2);

        // FILL scales x and y separately, so the path is stretched to the rect rather than kept in
        // proportion.
        matrix.setRectToRect(bounds, new RectF(rect), Matrix.ScaleToFit.FILL);
        path.transform(matrix);

        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b rect) {
        // A hit means any mapped sample point lies in a 100 by 100 box centred on the touch.
        // Segments between points are not tested, an empty list never hits, and before the first
        // draw the matrix is the identity.
        int padding = 50;
        float x = touchPoint.x;
        float y = touchPoint.y;
        RectF area = new RectF(x - padding, y - padding, x + padding, y + padding);

        for (PointF point : points) {
            float[] pts = new float[] {point.x, point.y};
            float[] dst = new float[2];
            matrix.mapPoints(dst, pts);
            if (area.contains(dst[0], dst[1]))
                return true;
        }

        return false;
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF leftTop, PointF rightTop, PointF rightBottom, PointF bottomLeft) {
        Geometry2.drawSegment(canvas, leftTop, rightTop, fillPaint);
        Geometry2.drawSegment(canvas, leftTop, bottomLeft, fillPaint);

        Geometry2.drawSegment(canvas, rightTop, rightBottom, fillPaint);
        Geometry2.drawSegment(canvas, rightBottom, bottomLeft, fillPaint);
    }

    @Override
    public final void copyBounds(com.instabug.library.annotation.b source, com.instabug.library.annotation.b target, boolean addPadding) {
        // Sizes within 1 px on both axes count as equal and source is passed to target.a.
        // Otherwise target scales evenly about its centre by the larger ratio; e.g. source 200x100
        // over target 100x100 gives 2 and a 200x200 target.
        if (Math.abs(target.width() - source.width()) < 1.0f && Math.abs(target.height() - source.height()) < 1.0f) {
            target.a(source);

        } else {
            float scale = Math.max(source.width() / target.width(),
                    source.height() / target.height());

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale, target.centerX(), target.centerY());
            matrix.mapRect(target);
        }
    }
}

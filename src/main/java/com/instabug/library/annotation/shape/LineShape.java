/*
 * A straight line or arrow between start and end, with rect serving as its bounds. updateBounds
 * derives rect from the endpoints and records in rect's a, b, c and d which edge each endpoint
 * lies on. drawRotated reads those records back to move the endpoints onto rect's edges, then
 * strokes getPath. hitTest refreshes rect the same way first.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import static com.instabug.library.annotation.b.a.LEFT;
import static com.instabug.library.annotation.b.a.RIGHT;
import static com.instabug.library.annotation.b.b.BOTTOM;
import static com.instabug.library.annotation.b.b.TOP;

import unnamed.Geometry2;

public class LineShape extends AnnotationShape {

    /**
     * A stroke paint built from the constructor's color and width; drawHandles also takes its
     * color from here.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointF start, end;

    /**
     * Only the value "arrow" adds an arrowhead; any other value, null included, gives a plain
     * line.
     */
    public String type;
    public float dashLength;

    public LineShape(PointF start, PointF end, int strokeColor, float strokeWidth) {
        super(strokeColor, strokeWidth);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        this.start = start;
        this.end = end;
    }

    @Override
    public final Path getPath(com.instabug.library.annotation.b rect) {
        Path path = new Path();

        // The arrowhead is two strokes of radius 60 from end, at the angleBetween result plus 225
        // and plus 135, which lie 90 degrees apart.
        final float angle = Geometry2.angleBetween(end.x, end.y, start.x, start.y);
        final PointF p1 = Geometry2.polarPoint(60, angle + 225, end);
        final PointF p2 = Geometry2.polarPoint(60, angle + 135, end);


        path.moveTo(start.x, start.y);
        // Ends one pixel past end on each axis, so a line whose start equals its end still has a
        // segment of nonzero length.
        path.lineTo(end.x + 1, end.y + 1);
        if ("arrow".equals(type)) {
            path.moveTo(p1.x, p1.y);
            path.lineTo(end.x, end.y);
            path.lineTo(p2.x, p2.y);
        }

        return path;
    }

    @Override
    public final void drawRotated(Canvas canvas, final com.instabug.library.annotation.b rect, com.instabug.library.annotation.b maximumRect) {
        // Each endpoint follows the edge recorded for it, so moving that edge of rect moves the
        // endpoint; a record that matches neither value leaves the coordinate as it is.
        if (rect.a == RIGHT)
            start.x = rect.right;
        else if (rect.a == LEFT)
            start.x = rect.left;

        if (rect.b == TOP)
            start.y = rect.top;
        else if (rect.b == BOTTOM)
            start.y = rect.bottom;

        if (rect.c == RIGHT)
            end.x = rect.right;
        else if (rect.c == LEFT)
            end.x = rect.left;

        if (rect.d == TOP)
            end.y = rect.top;
        else if (rect.d == BOTTOM)
            end.y = rect.bottom;

        Path path = getPath(rect);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF leftTop, PointF rightTop, PointF rightBottom, PointF bottomLeft) {
    }

    @Override
    public final void copyBounds(com.instabug.library.annotation.b source, com.instabug.library.annotation.b target, boolean addPadding) {
        target.a(source);
    }

    @Override
    public final boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b rect) {

        updateBounds(rect);

        float ptX = 60;

        // The four corners come from polarPoint at 60, at the line's angle plus 90 and plus 270,
        // around both endpoints, and form a quadrilateral enclosing the segment.
        final float angle = Geometry2.angleBetween(end.x, end.y, start.x, start.y);
        final PointF a = Geometry2.polarPoint(ptX, angle + 90, start);
        final PointF b = Geometry2.polarPoint(ptX, angle + 270, start);
        final PointF c = Geometry2.polarPoint(ptX, angle + 270, end);
        final PointF d = Geometry2.polarPoint(ptX, angle + 90, end);

        Region r = new Region();
        RectF bounds = new RectF();
        Path p = new Path();

        p.moveTo(a.x, a.y);
        p.lineTo(b.x, b.y);
        p.lineTo(c.x, c.y);
        p.lineTo(d.x, d.y);
        p.close();

        p.computeBounds(bounds, true);
        // Region.setPath needs a clip region; using the path's own bounds keeps the whole
        // quadrilateral.
        r.setPath(p, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

        return r.contains((int) touchPoint.x, (int) touchPoint.y);
    }

    public final void updateBounds(com.instabug.library.annotation.b rect) {
        // Example: start (50, 10) and end (20, 40) give left 20, right 50, top 10 and bottom 40,
        // with a RIGHT, c LEFT, b TOP and d BOTTOM; an equal x or y takes the else branch.
        if (start.x < end.x) {
            rect.left = start.x;
            rect.right = end.x;

            rect.a = LEFT;
            rect.c = RIGHT;
        } else {
            rect.right = start.x;
            rect.left = end.x;

            rect.a = RIGHT;
            rect.c = LEFT;
        }

        if (start.y < end.y) {
            rect.top = start.y;
            rect.bottom = end.y;

            rect.b = TOP;
            rect.d = BOTTOM;
        } else {
            rect.bottom = start.y;
            rect.top = end.y;

            rect.b = BOTTOM;
            rect.d = TOP;
        }
    }


    @Override
    public final void drawHandles(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.a[] handles) {
        int color = paint.getColor();

        // Needs at least two handles: the first is placed on start and the second on end, both in
        // the line's color.
        handles[0].b(start);
        handles[1].b(end);

        for (int i = 0; i < 2; i++) {
            handles[i].a(color);
            handles[i].a(canvas);
        }
    }

    @Override
    public final void translate(com.instabug.library.annotation.b result, com.instabug.library.annotation.b source, int deltaX, int deltaY) {
        result.left = source.left + deltaX;
        result.top = source.top + deltaY;
        result.right = source.right + deltaX;
        result.bottom = source.bottom + deltaY;
    }
}

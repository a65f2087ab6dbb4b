/*
 * Draws a rectangle annotation that may be rotated by a fixed angle. Unrotated, the rectangle is
 * the bounds object itself. Rotated, its four corners live in the bounds' e, f, g and h points:
 * setRotatedPoints fills them once, and translate and the resize methods move them afterward.
 * getPath rebuilds the shared path field from whichever form applies, and rotated hit testing and
 * fitBoundsToPath read that field, so getPath must run first.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;


import unnamed.Geometry2;

public class RotatableRectShape extends AnnotationShape {

    /**
     * Rebuilt on every getPath call; hitTest and fitBoundsToPath see the outline from the latest
     * one.
     */
    protected Path path = new Path();

    /**
     * Set once in the constructor. isRotated treats 0, 90 and 180 as unrotated, and the resize
     * methods add 0, 90, 180 or 270 to it.
     */
    protected int angle;

    public RotatableRectShape(int color, float strokeWidth, int angle) {
        super(color, strokeWidth);
        this.angle = angle;
    }

    @Override
    public final Path getPath(com.instabug.library.annotation.b bounds) {
        // Corners come from the axis-aligned bounds only while bounds.i is unset. setRotatedPoints
        // sets it, so later calls keep corners already moved by translate or resize.
        if (isRotated()) {
            if (!bounds.i) {
                setRotatedPoints(bounds, bounds);
            }
        }
        updatePath(bounds);
        return path;
    }

    @Override
    public void drawRotated(Canvas canvas, com.instabug.library.annotation.b bounds, com.instabug.library.annotation.b transformedBounds) {
        if (isRotated()) {
            if (!bounds.i) {
                setRotatedPoints(bounds, transformedBounds);
            }
        }
        drawShape(canvas, bounds);
    }

    @Override
    public void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

    }

    protected void drawShape(Canvas canvas, com.instabug.library.annotation.b bounds) {
        canvas.drawPath(getPath(bounds), strokePaint);
    }

    @Override
    public final void drawHandles(Canvas canvas, com.instabug.library.annotation.b bounds, com.instabug.library.annotation.a[] handles) {
        // Handles use the plain rect edges when unrotated and the stored corners when rotated.
        // handles needs at least four entries, or indexing throws ArrayIndexOutOfBoundsException.
        if (!isRotated()) {
            handles[0].a(bounds.left, bounds.top);
            handles[1].a(bounds.right, bounds.top);
            handles[2].a(bounds.right, bounds.bottom);
            handles[3].a(bounds.left, bounds.bottom);
        } else {
            handles[0].a(bounds.e.x, bounds.e.y);
            handles[1].a(bounds.f.x, bounds.f.y);
            handles[2].a(bounds.g.x, bounds.g.y);
            handles[3].a(bounds.h.x, bounds.h.y);
        }

        int color = strokePaint.getColor();
        // Every entry, including any past index 3, gets the stroke color via a(color) and then the
        // canvas via a(canvas).
        for (int i = 0; i < handles.length; i++) {
            handles[i].a(color);
            handles[i].a(canvas);
        }
    }

    @Override
    public final void translate(com.instabug.library.annotation.b rect, com.instabug.library.annotation.b transitRect, int deltaX, int deltaY) {
        // Offsets are added to transitRect, not to rect's current values, so the deltas are the
        // total shift. For example, transitRect.left 100 with deltaX 15 always gives 115, however
        // often this runs.
        rect.e.set(transitRect.e.x + deltaX, transitRect.e.y + deltaY);
        rect.f.set(transitRect.f.x + deltaX, transitRect.f.y + deltaY);
        rect.g.set(transitRect.g.x + deltaX, transitRect.g.y + deltaY);
        rect.h.set(transitRect.h.x + deltaX, transitRect.h.y + deltaY);

        rect.left = transitRect.left + deltaX;
        rect.top = transitRect.top + deltaY;
        rect.right = transitRect.right + deltaX;
        rect.bottom = transitRect.bottom + deltaY;
    }

    @Override
    public void copyBounds(com.instabug.library.annotation.b endResult, com.instabug.library.annotation.b toResizeDuringAction, boolean aspect) {
        // Rotated shapes leave toResizeDuringAction untouched unless aspect is true.
        if (!isRotated() || aspect)

            toResizeDuringAction.a(endResult);
    }

    @Override
    public boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b bounds) {
        // Unrotated, only a band 50 units either side of the edges hits. Bounds 100,100,300,300
        // give outer 50,50,350,350 and inner 150,150,250,250, so 120,200 hits and 200,200 misses.
        if (!isRotated()) {
            RectF inner = new RectF(bounds);
            // If a side is 100 or shorter, inner becomes empty, RectF.contains returns false for
            // it, and all of outer counts as a hit.
            inner.inset(50, 50);
            RectF outer = new RectF(bounds);
            outer.inset(-50, -50);
            return outer.contains(touchPoint.x, touchPoint.y) && !inner.contains(touchPoint.x, touchPoint.y);
        } else {
            // Rotated, a hit is any sampled path point inside a 100-unit square centered on the
            // touch. path is whatever the last getPath call built.
            RectF radius = new RectF(touchPoint.x - 50, touchPoint.y - 50, touchPoint.x + 50, touchPoint.y + 50);
            for (PointF tp : Geometry2.samplePathPoints(path)) {
                if (radius.contains(tp.x, tp.y)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeBottomRight(float xTouch, float yTouch, com.instabug.library.annotation.b t, boolean isMaster) {
        //Resize Right
        t.g.set(xTouch, yTouch);
        // The branch picks the offset added to angle for the Geometry2.setPolarPoint call with t.g
        // and t.f. For example, angle 30 with g below f uses 300. If g equals f exactly, no branch
        // runs and f is left as it is.
        float lengthTop = (float) Geometry2.distanceToLine(t.e, t.f, t.g);
        if (t.g.y > t.f.y) {
            Geometry2.setPolarPoint(lengthTop, angle + 270, t.g, t.f);
        } else if (t.g.x < t.f.x) {
            Geometry2.setPolarPoint(lengthTop, angle + 270, t.g, t.f);
        } else if (t.g.y < t.f.y || t.g.x > t.f.x) {
            Geometry2.setPolarPoint(lengthTop, angle + 90, t.g, t.f);
        }

        //Resize bottom
        float lengthLeft = (float) Geometry2.distanceToLine(t.e, t.h, t.g);
        // Same scheme for t.h: angle + 180 when g is right of or below h, angle itself when left
        // or above, and no call when they coincide.
        if (t.g.x > t.h.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.g, t.h);
        } else if (t.g.y > t.h.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.g, t.h);
        } else if (t.g.x < t.h.x || t.g.y < t.h.y) {
            Geometry2.setPolarPoint(lengthLeft, angle, t.g, t.h);
        }

        // As master, re-runs the opposite corner at its current position with isMaster false, so
        // t.f and t.h are recomputed from t.e. The nested call does not recurse further.
        if (isMaster) {
            resizeTopLeft(t.e.x, t.e.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeBottomLeft(float xTouch, float yTouch, com.instabug.library.annotation.b t, boolean isMaster) {
        //Resize bottom
        t.h.set(xTouch, yTouch);
        // Mirror of resizeBottomRight for a dragged t.h: t.e gets angle + 270 or + 90, then t.g
        // gets angle or angle + 180.
        float lengthLeft = (float) Geometry2.distanceToLine(t.f, t.e, t.h);
        if (t.h.y > t.e.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 270, t.h, t.e);
        } else if (t.h.x < t.e.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 270, t.h, t.e);
        } else if (t.h.y < t.e.y || t.h.x > t.e.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 90, t.h, t.e);
        }

        //Resize Right
        float lengthTop = (float) Geometry2.distanceToLine(t.f, t.g, t.h);
        if (t.h.x < t.g.x) {
            Geometry2.setPolarPoint(lengthTop, angle, t.h, t.g);
        } else if (t.h.y < t.g.y) {
            Geometry2.setPolarPoint(lengthTop, angle, t.h, t.g);
        } else if (t.h.x > t.g.x || t.h.y > t.g.y) {
            Geometry2.setPolarPoint(lengthTop, angle + 180, t.h, t.g);
        }

        // The paired corner is t.f, so a master bottom-left drag ends by recomputing t.e and t.g
        // from t.f.
        if (isMaster) {
            resizeTopRight(t.f.x, t.f.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeTopRight(float xTouch, float yTouch, com.instabug.library.annotation.b t, boolean isMaster) {
        t.f.set(xTouch, yTouch);

        //Resize Top
        float lengthLeft = (float) Geometry2.distanceToLine(t.h, t.e, t.f);
        // For a dragged t.f, t.e gets angle + 180 or angle, then t.g gets angle + 90 or + 270,
        // with t.h passed first to distanceToLine.
        if (t.f.x > t.e.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.f, t.e);
        } else if (t.f.y > t.e.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.f, t.e);
        } else if (t.f.x < t.e.x || t.f.y < t.e.y) {
            Geometry2.setPolarPoint(lengthLeft, angle, t.f, t.e);
        }

        //Resize Right
        float lengthBottom = (float) Geometry2.distanceToLine(t.h, t.g, t.f);
        if (t.f.y < t.g.y) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.f, t.g);
        } else if (t.f.x > t.g.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.f, t.g);
        } else if (t.f.y > t.g.y || t.f.x < t.g.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 270, t.f, t.g);
        }

        if (isMaster) {
            resizeBottomLeft(t.h.x, t.h.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeTopLeft(float xTouch, float yTouch, com.instabug.library.annotation.b t, boolean isMaster) {
        //Resize Top
        t.e.set(xTouch, yTouch);

        float lengthRight = (float) Geometry2.distanceToLine(t.g, t.f, t.e);
        if (t.e.x < t.f.x) {
            Geometry2.setPolarPoint(lengthRight, angle, t.e, t.f);
        } else if (t.e.y < t.f.y) {
            Geometry2.setPolarPoint(lengthRight, angle, t.e, t.f);
        } else if (t.e.x > t.f.x || t.e.y > t.f.y) {
            Geometry2.setPolarPoint(lengthRight, angle + 180, t.e, t.f);
        }

        //Resize Left
        float lengthBottom = (float) Geometry2.distanceToLine(t.g, t.h, t.e);
        if (t.e.y < t.h.y) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.e, t.h);
        } else if (t.e.x > t.h.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.e, t.h);
        } else if (t.e.y > t.h.y || t.e.x < t.h.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 270, t.e, t.h);
        }

        if (isMaster) {
            resizeBottomRight(t.g.x, t.g.y, t, false);
        }
    }

    /**
     * Each corner of source's rect is passed, with source's center and angle, to
     * Geometry2.rotatePoint. The results go to target's e, f, g and h in top-left, top-right,
     * bottom-right, bottom-left order.
     */
    private void setRotatedPoints(com.instabug.library.annotation.b source, com.instabug.library.annotation.b target) {
        // Marks target so getPath, which passes the same object twice, does not overwrite its
        // corners again.
        target.i = true;
        float centerX = source.centerX();
        float centerY = source.centerY();

        //Calculate rect points.
        PointF topLeft = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.left, source.top));
        PointF topRight = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.right, source.top));
        PointF bottomRight = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.right, source.bottom));
        PointF bottomLeft = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.left, source.bottom));

        //Sets rect points.
        target.e.set(topLeft);
        target.f.set(topRight);
        target.g.set(bottomRight);
        target.h.set(bottomLeft);
    }

    /**
     * Replaces currentRect with the exact bounds of the last built path, so rotated corners become
     * their enclosing axis-aligned rectangle.
     */
    final public void fitBoundsToPath(com.instabug.library.annotation.b currentRect) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        currentRect.set(bounds);
    }

    protected void updatePath(com.instabug.library.annotation.b bounds) {
        path.reset();
        // Unrotated paths take the bounds edges clockwise. Rotated ones join e, f, g and h in
        // order and close back to e.
        if (!isRotated()) {
            path.addRect(bounds, Path.Direction.CW);
        } else {
            path.moveTo(bounds.e.x, bounds.e.y);
            path.lineTo(bounds.f.x, bounds.f.y);
            path.lineTo(bounds.g.x, bounds.g.y);
            path.lineTo(bounds.h.x, bounds.h.y);
            path.close();
        }
    }

    /**
     * Any angle other than 0, 90 or 180 counts as rotated: 45 and 270 return true, and 90 returns
     * false.
     */
    final public boolean isRotated() {
        return angle != 0 && angle != 180 && angle != 90;
    }
}

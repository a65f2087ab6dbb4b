package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.annotation.AnnotationRect;

import unnamed.Geometry2;
import unnamed.ShapeHandle;

/**
 * Rectangle shape that keeps four explicit corner points alongside its axis-aligned bounds; at 0,
 * 90 and 180 degrees it draws straight from the bounds and ignores the corners.
 */
public class RotatableRectShape extends AnnotationShape {

    protected Path path = new Path();

    protected int angle;

    public RotatableRectShape(int color, float strokeWidth, int angle) {
        super(color, strokeWidth);
        this.angle = angle;
    }

    @Override
    public final Path getPath(AnnotationRect bounds) {
        if (isRotated()) {
            // Corners are rotated from the bounds once per rect; pointsComputed stops a second
            // pass from rotating already-rotated corners again.
            if (!bounds.pointsComputed) {
                // Source and target are the same rect here, so the corners are derived from this
                // rect's own left/top/right/bottom.
                setRotatedPoints(bounds, bounds);
            }
        }
        updatePath(bounds);
        return path;
    }

    @Override
    public void drawRotated(Canvas canvas, AnnotationRect bounds, AnnotationRect transformedBounds) {
        if (isRotated()) {
            if (!bounds.pointsComputed) {
                // Rotated corners come from the untransformed bounds but are written into
                // transformedBounds, which is the rect whose flag gets set.
                setRotatedPoints(bounds, transformedBounds);
            }
        }
        // drawShape reads the corners of bounds, not transformedBounds, through getPath.
        drawShape(canvas, bounds);
    }

    @Override
    public void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

    }

    protected void drawShape(Canvas canvas, AnnotationRect bounds) {
        canvas.drawPath(getPath(bounds), strokePaint);
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationRect bounds, ShapeHandle[] handles) {
        // Handle order is fixed: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; the
        // handles array needs at least four entries.
        if (!isRotated()) {
            handles[0].setPosition(bounds.left, bounds.top);
            handles[1].setPosition(bounds.right, bounds.top);
            handles[2].setPosition(bounds.right, bounds.bottom);
            handles[3].setPosition(bounds.left, bounds.bottom);
        } else {
            handles[0].setPosition(bounds.topLeft.x, bounds.topLeft.y);
            handles[1].setPosition(bounds.topRight.x, bounds.topRight.y);
            handles[2].setPosition(bounds.bottomRight.x, bounds.bottomRight.y);
            handles[3].setPosition(bounds.bottomLeft.x, bounds.bottomLeft.y);
        }

        // Handles take the current stroke colour, so a colour change on the paint also shows on
        // the handles.
        int color = strokePaint.getColor();
        for (int i = 0; i < handles.length; i++) {
            handles[i].color = color;
            handles[i].draw(canvas);
        }
    }

    @Override
    public final void translate(AnnotationRect rect, AnnotationRect transitRect, int deltaX, int deltaY) {
        // Every position is taken from transitRect plus the delta, so repeated calls with the
        // total drag offset do not accumulate drift.
        rect.topLeft.set(transitRect.topLeft.x + deltaX, transitRect.topLeft.y + deltaY);
        rect.topRight.set(transitRect.topRight.x + deltaX, transitRect.topRight.y + deltaY);
        rect.bottomRight.set(transitRect.bottomRight.x + deltaX, transitRect.bottomRight.y + deltaY);
        rect.bottomLeft.set(transitRect.bottomLeft.x + deltaX, transitRect.bottomLeft.y + deltaY);

        rect.left = transitRect.left + deltaX;
        rect.top = transitRect.top + deltaY;
        rect.right = transitRect.right + deltaX;
        rect.bottom = transitRect.bottom + deltaY;
    }

    @Override
    public void copyBounds(AnnotationRect endResult, AnnotationRect toResizeDuringAction, boolean aspect) {
        // A rotated shape keeps its in-progress corners unless aspect is set; only then are the
        // final bounds copied back.
        if (!isRotated() || aspect)

            toResizeDuringAction.copyFrom(endResult);
    }

    @Override
    public boolean hitTest(PointF touchPoint, AnnotationRect bounds) {
        // Unrotated hits count only near the edge: inside a 50-pixel band on either side of the
        // outline, so a touch deep in the middle misses.
        if (!isRotated()) {
            RectF inner = new RectF(bounds);
            inner.inset(50, 50);
            RectF outer = new RectF(bounds);
            outer.inset(-50, -50);
            return outer.contains(touchPoint.x, touchPoint.y) && !inner.contains(touchPoint.x, touchPoint.y);
        } else {
            // Rotated hits test sampled points of the last built path against a 100x100 box around
            // the touch; the path must be updated before this is called.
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
    public final void resizeBottomRight(float xTouch, float yTouch, AnnotationRect t, boolean isMaster) {
        //Resize Right
        t.bottomRight.set(xTouch, yTouch);
        // Width of the rect: distance from the new bottom-right corner to the top edge line.
        float lengthTop = (float) Geometry2.distanceToLine(t.topLeft, t.topRight, t.bottomRight);
        if (t.bottomRight.y > t.topRight.y) {
            // The neighbouring corner is placed lengthTop away along angle+270 or angle+90,
            // depending on which side of it the dragged corner now lies.
            Geometry2.setPolarPoint(lengthTop, angle + 270, t.bottomRight, t.topRight);
        } else if (t.bottomRight.x < t.topRight.x) {
            Geometry2.setPolarPoint(lengthTop, angle + 270, t.bottomRight, t.topRight);
        } else if (t.bottomRight.y < t.topRight.y || t.bottomRight.x > t.topRight.x) {
            Geometry2.setPolarPoint(lengthTop, angle + 90, t.bottomRight, t.topRight);
        }

        //Resize bottom
        float lengthLeft = (float) Geometry2.distanceToLine(t.topLeft, t.bottomLeft, t.bottomRight);
        if (t.bottomRight.x > t.bottomLeft.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.bottomRight, t.bottomLeft);
        } else if (t.bottomRight.y > t.bottomLeft.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.bottomRight, t.bottomLeft);
        } else if (t.bottomRight.x < t.bottomLeft.x || t.bottomRight.y < t.bottomLeft.y) {
            Geometry2.setPolarPoint(lengthLeft, angle, t.bottomRight, t.bottomLeft);
        }

        // The master call then re-anchors from the opposite corner with isMaster false, so the two
        // methods call each other only once and do not recurse further.
        if (isMaster) {
            resizeTopLeft(t.topLeft.x, t.topLeft.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeBottomLeft(float xTouch, float yTouch, AnnotationRect t, boolean isMaster) {
        //Resize bottom
        t.bottomLeft.set(xTouch, yTouch);
        // Distance from the dragged bottom-left corner to the right edge gives the current width.
        float lengthLeft = (float) Geometry2.distanceToLine(t.topRight, t.topLeft, t.bottomLeft);
        if (t.bottomLeft.y > t.topLeft.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 270, t.bottomLeft, t.topLeft);
        } else if (t.bottomLeft.x < t.topLeft.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 270, t.bottomLeft, t.topLeft);
        } else if (t.bottomLeft.y < t.topLeft.y || t.bottomLeft.x > t.topLeft.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 90, t.bottomLeft, t.topLeft);
        }

        //Resize Right
        float lengthTop = (float) Geometry2.distanceToLine(t.topRight, t.bottomRight, t.bottomLeft);
        if (t.bottomLeft.x < t.bottomRight.x) {
            Geometry2.setPolarPoint(lengthTop, angle, t.bottomLeft, t.bottomRight);
        } else if (t.bottomLeft.y < t.bottomRight.y) {
            Geometry2.setPolarPoint(lengthTop, angle, t.bottomLeft, t.bottomRight);
        } else if (t.bottomLeft.x > t.bottomRight.x || t.bottomLeft.y > t.bottomRight.y) {
            Geometry2.setPolarPoint(lengthTop, angle + 180, t.bottomLeft, t.bottomRight);
        }

        // Follow-up pass from the opposite corner; passing false ends the mutual calls after one
        // round.
        if (isMaster) {
            resizeTopRight(t.topRight.x, t.topRight.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeTopRight(float xTouch, float yTouch, AnnotationRect t, boolean isMaster) {
        // Moving one corner also moves its two neighbours along the rotated axes, so the opposite
        // corner stays fixed.
        t.topRight.set(xTouch, yTouch);

        //Resize Top
        float lengthLeft = (float) Geometry2.distanceToLine(t.bottomLeft, t.topLeft, t.topRight);
        if (t.topRight.x > t.topLeft.x) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.topRight, t.topLeft);
        } else if (t.topRight.y > t.topLeft.y) {
            Geometry2.setPolarPoint(lengthLeft, angle + 180, t.topRight, t.topLeft);
        } else if (t.topRight.x < t.topLeft.x || t.topRight.y < t.topLeft.y) {
            Geometry2.setPolarPoint(lengthLeft, angle, t.topRight, t.topLeft);
        }

        //Resize Right
        float lengthBottom = (float) Geometry2.distanceToLine(t.bottomLeft, t.bottomRight, t.topRight);
        if (t.topRight.y < t.bottomRight.y) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.topRight, t.bottomRight);
        } else if (t.topRight.x > t.bottomRight.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.topRight, t.bottomRight);
        } else if (t.topRight.y > t.bottomRight.y || t.topRight.x < t.bottomRight.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 270, t.topRight, t.bottomRight);
        }

        // Opposite-corner pass, limited to one level by the false flag.
        if (isMaster) {
            resizeBottomLeft(t.bottomLeft.x, t.bottomLeft.y, t, false);
        }
    }

    /**
     * Resizing takes into account both trans and rot, to perform transformations.
     */
    public final void resizeTopLeft(float xTouch, float yTouch, AnnotationRect t, boolean isMaster) {
        //Resize Top
        t.topLeft.set(xTouch, yTouch);

        // Distance from the dragged top-left corner to the bottom-right corner's edge line gives
        // the width.
        float lengthRight = (float) Geometry2.distanceToLine(t.bottomRight, t.topRight, t.topLeft);
        if (t.topLeft.x < t.topRight.x) {
            Geometry2.setPolarPoint(lengthRight, angle, t.topLeft, t.topRight);
        } else if (t.topLeft.y < t.topRight.y) {
            Geometry2.setPolarPoint(lengthRight, angle, t.topLeft, t.topRight);
        } else if (t.topLeft.x > t.topRight.x || t.topLeft.y > t.topRight.y) {
            Geometry2.setPolarPoint(lengthRight, angle + 180, t.topLeft, t.topRight);
        }

        //Resize Left
        float lengthBottom = (float) Geometry2.distanceToLine(t.bottomRight, t.bottomLeft, t.topLeft);
        if (t.topLeft.y < t.bottomLeft.y) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.topLeft, t.bottomLeft);
        } else if (t.topLeft.x > t.bottomLeft.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 90, t.topLeft, t.bottomLeft);
        } else if (t.topLeft.y > t.bottomLeft.y || t.topLeft.x < t.bottomLeft.x) {
            Geometry2.setPolarPoint(lengthBottom, angle + 270, t.topLeft, t.bottomLeft);
        }

        // Completes the resize from bottom-right without further recursion.
        if (isMaster) {
            resizeBottomRight(t.bottomRight.x, t.bottomRight.y, t, false);
        }
    }

    private void setRotatedPoints(AnnotationRect source, AnnotationRect target) {
        // The flag is set on target, which may differ from source.
        target.pointsComputed = true;
        // The four corners rotate by angle about the centre of the unrotated bounds.
        float centerX = source.centerX();
        float centerY = source.centerY();

        //Calculate rect points.
        PointF topLeft = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.left, source.top));
        PointF topRight = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.right, source.top));
        PointF bottomRight = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.right, source.bottom));
        PointF bottomLeft = Geometry2.rotatePoint(centerX, centerY, angle, new PointF(source.left, source.bottom));

        //Sets rect points.
        target.topLeft.set(topLeft);
        target.topRight.set(topRight);
        target.bottomRight.set(bottomRight);
        target.bottomLeft.set(bottomLeft);
    }

    final public void fitBoundsToPath(AnnotationRect currentRect) {
        RectF bounds = new RectF();
        // Replaces the rect with the axis-aligned box around the current path, for example the
        // enclosing box of a tilted rectangle.
        path.computeBounds(bounds, true);
        currentRect.set(bounds);
    }

    protected void updatePath(AnnotationRect bounds) {
        path.reset();
        // The axis-aligned case draws the bounds directly; the other case draws a closed quad
        // through the four corners in clockwise corner order.
        if (!isRotated()) {
            path.addRect(bounds, Path.Direction.CW);
        } else {
            path.moveTo(bounds.topLeft.x, bounds.topLeft.y);
            path.lineTo(bounds.topRight.x, bounds.topRight.y);
            path.lineTo(bounds.bottomRight.x, bounds.bottomRight.y);
            path.lineTo(bounds.bottomLeft.x, bounds.bottomLeft.y);
            path.close();
        }
    }

    final public boolean isRotated() {
        // Only 0, 90 and 180 count as unrotated, so any other value, including 270 or a negative
        // angle, takes the corner-point path.
        return angle != 0 && angle != 180 && angle != 90;
    }
}

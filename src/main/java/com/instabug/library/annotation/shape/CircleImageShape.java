package com.instabug.library.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.Instabug;

import unnamed.Geometry2;

/**
 * This class overrides some methods from the BitmapShape class to draw the
 * bitmap as a circle, with a circular touch area and a single handle on its edge.
 */
public class CircleImageShape extends BitmapShape {
    /**
     * The radius and the centre fields are set only by drawBitmap, so hitTest and drawHandles use
     * values from the last draw.
     */
    private float radius;
    private PointF center;
    private float centerX2, centerY2;

    /**
     * class constructor
     *
     * @param bitmap   The bitmap to be used by the shape
     */
    public CircleImageShape(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        selected = true;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Draw the bitmap on the given canvas at the given X and Y position.
     *
     * @param canvas The canvas upon which the bitmap should be drawn
     * @param bitmap The bitmap to be drawn
     * @param x      The top left X position of the bitmap
     * @param y      The top left Y position of the bitmap
     */
    @Override
    public final void drawBitmap(final Canvas canvas, Bitmap bitmap, float x, float y) {
        // The radius is half the smaller side, using integer division; for example, a 101x80
        // bitmap gives 40.
        radius = Math.min((bitmap.getWidth() / 2), (bitmap.getHeight() / 2));
        // set bitmap boundaries
        centerX2 = (x + ((float) bitmap.getWidth()) / 2);
        centerY2 = (y + ((float) bitmap.getHeight()) / 2);

        // Handle spot on the circle edge at 45 degrees from the centre.
        center = Geometry2.polarPoint(radius, 45, new PointF(centerX2, centerY2));

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Scale up to 200 percent, then crop the middle at the original size: a 2x zoom on the
        // centre. A 100x100 bitmap becomes 200x200, and is cropped from (50,50).
        int newWidth = ((width * 200) / 100);
        int newHeight = ((height * 200) / 100);

        int diffX = Math.abs(newWidth - width);
        int diffY = Math.abs(newHeight - height);

        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        Bitmap scaledback = Bitmap.createBitmap(scaled, diffX / 2, diffY / 2, width, height);

        Rect bounds = new Rect(0, 0, scaledback.getWidth(), scaledback.getHeight());
        int expension = 6;
        // Growing the canvas 6 pixels on each side gives a 100x100 crop a 112x112 output, leaving
        // room for the border.
        bounds.inset(-expension, -expension);

        Bitmap output = Bitmap.createBitmap(bounds.width(),
                bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int color = 0xff424242;

        canvas1.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float r = Math.min(cx, cy);
        canvas1.drawCircle(cx, cy, r, paint);

        // With SRC_IN the bitmap stays only where the circle was painted, which clips it to a
        // disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas1.drawBitmap(scaledback, null, bounds, paint);

        final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(0xFF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);

        // The border is inset by 2 so the 2-pixel stroke stays inside the output.
        canvas1.drawCircle(cx, cy, r - 2, borderPaint);

        // Drawn at x,y, but the output is 12 pixels larger than the bitmap, so it extends past the
        // nominal right and bottom edges.
        canvas.drawBitmap(output, x, y, null);
    }

    @Override
    public final boolean hitTest(PointF touchPoint, com.instabug.library.annotation.b rect) {
        Region r = new Region();

        RectF bounds = new RectF();
        Path p = new Path();
        p.addCircle(centerX2, centerY2, radius, Path.Direction.CW);
        p.computeBounds(bounds, true);

        // The clip region equals the circle's own bounds, so the region holds exactly the disc;
        // the touch point is truncated to int.
        r.setPath(p, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return r.contains((int) touchPoint.x, (int) touchPoint.y);
    }

    @Override
    public final void copyBounds(com.instabug.library.annotation.b endResult, com.instabug.library.annotation.b toResizeDuringAction, boolean aspect) {
        // A size difference under 1 pixel in both axes is treated as equal and copied straight
        // across.
        if (Math.abs(toResizeDuringAction.width() - endResult.width()) < 1 && Math.abs(toResizeDuringAction.height() - endResult.height()) < 1) {
            toResizeDuringAction.a(endResult);
        } else {
            // Otherwise the rect is scaled uniformly about its centre by the larger ratio, which
            // keeps it square-proportioned; a zero width or height gives infinity.
            float scale = Math.max(endResult.width() / toResizeDuringAction.width(), endResult.height() / toResizeDuringAction.height());
            Matrix m = new Matrix();
            m.postScale(scale, scale, toResizeDuringAction.centerX(), toResizeDuringAction.centerY());
            m.mapRect(toResizeDuringAction);
        }
    }

    @Override
    public final Path getPath(com.instabug.library.annotation.b bounds) {
        // There is no path for this shape; callers must handle null.
        return null;
    }

    @Override
    public final void drawHandles(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.a[] handles) {
        // Before the first draw, center is null, so the rect centre is used instead.
        PointF centerD = center == null ? new PointF(rect.centerX(), rect.centerY()) : center;
        // Only handle 2 is positioned and drawn; it shares the PointF with center rather than
        // copying it.
        handles[2].b(centerD);
        handles[2].a(Instabug.getPrimaryColor());
        handles[2].a(canvas);
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

    }
}

/*
 * An annotation shape that shows the bitmap returned by com.instabug.library.annotation.g.b.a for
 * a supplied bitmap, and uses BitmapShape's cropping to paint only the part under its rectangle.
 * Bitmaps from the constructor and from setBitmap go through the same call with the stored
 * context, and each new shape starts selected.
 */
package com.instabug.library.annotation.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.Instabug;

import unnamed.Geometry2;

public class ImageShape extends BitmapShape {

    /**
     * Kept so that setBitmap can make the same call as the constructor.
     */
    private final Context context;

    public ImageShape(Bitmap b, Context context) {
        this.context = context;
        // The bitmap is always passed through the SDK's BitmapUtility blur, both here and in setBitmap.
        bitmap = com.instabug.library.annotation.g.b.a(b, 18, context);
        selected = true;
    }

    public final void setBitmap(Bitmap b) {
        bitmap = com.instabug.library.annotation.g.b.a(b, 18, context);
    }

    @Override
    public final Path getPath(com.instabug.library.annotation.b rect) {
        // No path is built; BitmapShape.drawRotated never asks for one.
        return null;
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float posX, float posY) {
        // A null paint draws the crop with default settings, with its top-left corner at posX and
        // posY.
        canvas.drawBitmap(bitmap, posX, posY, null);
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF leftTop, PointF rightTop, PointF rightBottom, PointF bottomLeft) {
        Geometry2.drawSegment(canvas, leftTop, rightTop, fillPaint);
        Geometry2.drawSegment(canvas, leftTop, bottomLeft, fillPaint);

        Geometry2.drawSegment(canvas, rightTop, rightBottom, fillPaint);
        Geometry2.drawSegment(canvas, rightBottom, bottomLeft, fillPaint);
    }

    @Override
    public final void drawHandles(Canvas canvas, com.instabug.library.annotation.b rect, com.instabug.library.annotation.a[] handles) {
        PointF[] points = new PointF[]{
                rect.d(),
                rect.e(),
                rect.b(),
                rect.a(),
        };

        // Loops over handles.length but reads points[i], so handles may hold at most four entries;
        // each handle gets the Instabug primary color.
        for (int i = 0; i < handles.length; i++) {
            handles[i].b(points[i]);
            handles[i].a(Instabug.getPrimaryColor());
            handles[i].a(canvas);
        }
    }

    @Override
    public final void copyBounds(com.instabug.library.annotation.b source, com.instabug.library.annotation.b target, boolean addPadding) {
        target.a(source);
    }
}

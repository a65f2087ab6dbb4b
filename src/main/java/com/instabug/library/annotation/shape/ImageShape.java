package com.instabug.library.annotation.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.Instabug;
import com.instabug.library.annotation.AnnotationRect;

import unnamed.BitmapUtils;
import unnamed.Geometry2;
import unnamed.Handle;

public class ImageShape extends BitmapShape {

    private final Context context;

    public ImageShape(Bitmap b, Context context) {
        this.context = context;
        // The bitmap is always passed through BitmapUtils.prepare, both here and in setBitmap.
        bitmap = BitmapUtils.prepare(b, context);
        // A newly created image starts selected.
        selected = true;
    }

    public final void setBitmap(Bitmap b) {
        bitmap = BitmapUtils.prepare(b, context);
    }

    @Override
    public final Path getPath(AnnotationRect rect) {
        // Image shapes have no vector outline; callers must handle a null path.
        return null;
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float posX, float posY) {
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
    public final void drawHandles(Canvas canvas, AnnotationRect rect, Handle[] handles) {
        PointF[] points = new PointF[]{
                rect.getTopLeft(),
                rect.getTopRight(),
                rect.getBottomRight(),
                rect.getBottomLeft(),
        };

        // Uses the corner order top-left, top-right, bottom-right, bottom-left; more than four
        // handles would overrun the points array.
        for (int i = 0; i < handles.length; i++) {
            handles[i].point = points[i];
            handles[i].color = Instabug.getPrimaryColor();
            handles[i].draw(canvas);
        }
    }

    @Override
    public final void copyBounds(AnnotationRect source, AnnotationRect target, boolean addPadding) {
        target.copyFrom(source);
    }
}

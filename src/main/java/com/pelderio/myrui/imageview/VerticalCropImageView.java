/*
 * Scales the drawable so its intrinsic width fills the view, anchored at the top-left, and cuts
 * off any extra height below. setFrame recomputes the matrix on every layout.
 */
package com.pelderio.myrui.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image scaled to the view's width and cut at the bottom when it is taller than the view, so the
 * battery picture's upper and lower sections keep their top edge in place.
 */
public class VerticalCropImageView extends AppCompatImageView {

    public VerticalCropImageView(Context context) {
        this(context, null);
    }

    public VerticalCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without MATRIX, the image matrix set in setFrame would be ignored.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // Example: a 1080-pixel-wide frame and a 540-pixel-wide drawable give scale 2, so the
            // drawable's height is doubled too.
            float scale = (float) (r - l) / drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}

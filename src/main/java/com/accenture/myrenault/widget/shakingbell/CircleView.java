/*
 * Draws a yellow badge with a grey outline and a one- or two-digit number centered inside it.
 * onSizeChanged allocates a square off-screen bitmap and canvas from the view width. onDraw paints
 * the circle and text into that bitmap and copies it to the screen, and setMessageNum changes the
 * text and requests a redraw.
 */
package com.accenture.myrenault.widget.shakingbell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int radius;
    private String message = "1";
    private Canvas canvas;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFCC33);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(0xFF999999);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is used: the bitmap is width by width and the radius half of it, so a
        // 40px wide view gets radius 20 whatever its height. onDraw relies on this having run
        // first, because it draws into the canvas created here.
        radius = w / 2;
        bitmap = Bitmap.createBitmap(getWidth(), getWidth(),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw into the off-screen bitmap, then copy it onto the view's canvas
        this.canvas.drawCircle(radius, radius, radius - 4, fillPaint);
        // The radius is inset by 4 so the 2px stroke stays inside the bitmap's edges.
        this.canvas.drawCircle(radius, radius, radius - 4, strokePaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(radius);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        textBounds.set(0, 0, radius * 2, radius * 2);
        // Centers the text vertically by taking the midpoint of the bounds minus the midpoint of
        // the font's top and bottom. For example, bounds 0..40 with top -21 and bottom 5 give (40
        // - 5 + 21) / 2 = 28.
        int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // 下面这行是实现水平居中，drawText对应改为传入textBounds.centerX()
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.canvas.drawText(message + "", textBounds.centerX(), baseline, textPaint);
        canvas.drawBitmap(bitmap, 0, 0, null);

    }


    public void setMessageNum(int n) {
        // Values from 1 to 99 are shown as they are, and anything from 100 up is capped at "99".
        // Zero or a negative number leaves the previous message but still triggers a redraw.
        if (n > 0 && n < 100) {
            message = String.valueOf(n);
        } else if (n >= 100) {
            message = 99 + "";
        }
        invalidate();
    }
}

/*
 * Draws a half-circle gauge: a fixed 180-degree background arc in the unfinished color, and on top
 * a progress arc whose sweep is progress / max × 360 degrees, painted with a sweep-gradient
 * shader. Each setter stores its value and calls invalidate, which is overridden to rebuild both
 * paints from the fields before requesting a redraw. startAnimations animates progress through a
 * property animator and cycles the gradient colors with a repeating value animator whose updates
 * replace the shader. That animator is cancelled on detach and restarted on attach, and the gauge
 * settings round-trip through a Bundle on state save and restore.
 */
package com.accenture.myrenault.features.batterystatus;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.accenture.myrenault.R;

public class GaugeProgressView extends View {

    /**
     * Reused for every draw; onDraw resets all four edges before each use.
     */
    private RectF arcBounds = new RectF();
    private Paint finishedStrokePaint, unfinishedStrokePaint;

    private float progress = 0;
    /**
     * max only changes through setMax, which ignores non-positive values; alpha is applied to the
     * finished paint only.
     */
    private int max, alpha = 255;
    /**
     * Stays null until setGradientAnim is called; onDraw installs it as the finished paint's
     * shader.
     */
    private SweepGradient gradient;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    /**
     * Fallback for both stroke widths when the layout gives none; getDimension returns pixels.
     */
    private final float defaultStrokeWidth = 22;
    private float finishedStrokeWidth, unfinishedStrokeWidth;
    private int startingDegree;
    private ValueAnimator gradientAnimator;

    public GaugeProgressView(Context context) {
        this(context, null);
    }

    public GaugeProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.GaugeProgressView, defStyleAttr, 0);

        finishedStrokeColor = attributes.getColor(1, Color.BLACK);

        unfinishedStrokeColor = attributes.getColor(5, Color.DKGRAY);

        // setMax must run before setProgress, because setProgress wraps by the current max: with
        // max 100, a progress of 150 becomes 50.
        setMax(attributes.getInt(3, 100));
        setProgress(attributes.getFloat(4, 0));

        finishedStrokeWidth = attributes.getDimension(2, defaultStrokeWidth);

        unfinishedStrokeWidth = attributes.getDimension(6, defaultStrokeWidth);

        startingDegree = attributes.getInt(0, 0);

        attributes.recycle();

        // The invalidate calls inside setMax and setProgress built paints while the widths were
        // still zero, so the paints are rebuilt here with the values just read.
        initPaints();
    }

    /**
     * Creates new Paint objects on every call and sets no shader, so onDraw must attach the
     * gradient each time; only the finished paint gets round caps and the alpha field.
     */
    private void initPaints() {
        finishedStrokePaint = new Paint();
        finishedStrokePaint.setColor(finishedStrokeColor);
        finishedStrokePaint.setAlpha(alpha);
        finishedStrokePaint.setStyle(Paint.Style.STROKE);
        finishedStrokePaint.setAntiAlias(true);
        finishedStrokePaint.setStrokeWidth(finishedStrokeWidth);
        finishedStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        finishedStrokePaint.setStyle(Paint.Style.STROKE);

        unfinishedStrokePaint = new Paint();
        unfinishedStrokePaint.setColor(unfinishedStrokeColor);
        unfinishedStrokePaint.setStrokeWidth(unfinishedStrokeWidth);
        unfinishedStrokePaint.setStyle(Paint.Style.STROKE);
        unfinishedStrokePaint.setAntiAlias(true);
    }

    /**
     * At fraction 0 the stops are start/end, at 1 they are end/start, and at 0.5 both equal the
     * midpoint color; the six alternating stops are spread evenly around the sweep because no
     * positions are passed.
     */
    private void updateGradientColors(ArgbEvaluator evaluator, final int startColor, final int endColor, ValueAnimator valueAnimator) {

        float fraction = valueAnimator.getAnimatedFraction();

        int newStartColor = (int) evaluator.evaluate(fraction, startColor, endColor);
        int newEndColor = (int) evaluator.evaluate(fraction, endColor, startColor);

        int[] colors = new int[]{newStartColor, newEndColor,
                newStartColor, newEndColor, newStartColor, newEndColor};

        setGradientAnim(new SweepGradient(0, 0, colors, null));
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    /**
     * Every invalidate, including those from each setter, recreates the paints, so setters only
     * need to update fields.
     */
    @Override
    public void invalidate() {
        initPaints();
        super.invalidate();
    }

    public float getFinishedStrokeWidth() {
        return finishedStrokeWidth;
    }

    public float getUnfinishedStrokeWidth() {
        return unfinishedStrokeWidth;
    }

    /**
     * With max 100, progress 25 gives 90 degrees and progress 50 gives 180, exactly filling the
     * background half arc.
     */
    private float getProgressAngle() {
        return getProgress() / (float) max * 360f;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Wraps only when strictly greater, so progress equal to max stays as is; 250 with max 100
        // becomes 50, while negative values pass through unchanged.
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public int getStartingDegree() {
        return startingDegree;
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Example: width 400 and height 150 give size 150, left 50, top 0, right 350, bottom 300,
        // a 300 × 300 oval centered on the view's bottom edge, so only its upper half is visible.
        int size = (width / 2 < height) ? width / 2 : height;

        int left = (width / 2) - size;
        if (left < 0) {
            left = 0;
        }
        int top = height - size;
        if (top < 0) {
            top = 0;
        }
        int right = (width / 2) + size;
        if (right > width) {
            right = width;
        }
        int bottom = height + size;
        // Each edge is inset by half the finished stroke width so the stroke's outer edge stays
        // inside the box.
        arcBounds.set(left + getFinishedStrokeWidth() / 2,
                top + getFinishedStrokeWidth() / 2,
                right - getFinishedStrokeWidth() / 2,
                bottom - getFinishedStrokeWidth() / 2);

        finishedStrokePaint.setShader(gradient);
        // The background arc always sweeps 180 degrees from startingDegree; drawArc measures
        // angles clockwise from the positive x axis, and the progress arc is drawn after it so it
        // lies on top.
        canvas.drawArc(arcBounds, getStartingDegree(), 180, false, unfinishedStrokePaint);

        canvas.drawArc(arcBounds, getStartingDegree(), getProgressAngle(), false, finishedStrokePaint);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putInt("finished_stroke_color", getFinishedStrokeColor());
        bundle.putInt("unfinished_stroke_color", getUnfinishedStrokeColor());
        bundle.putInt("max", getMax());
        bundle.putInt("starting_degree", getStartingDegree());
        bundle.putFloat("progress", getProgress());
        bundle.putFloat("finished_stroke_width", getFinishedStrokeWidth());
        bundle.putFloat("unfinished_stroke_width", getUnfinishedStrokeWidth());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            unfinishedStrokeColor = bundle.getInt("unfinished_stroke_color");
            finishedStrokeWidth = bundle.getFloat("finished_stroke_width");
            unfinishedStrokeWidth = bundle.getFloat("unfinished_stroke_width");

            // Colors and widths restored directly need this rebuild; the setters below also
            // invalidate, and setMax runs before setProgress so the wrap uses the restored max.
            initPaints();
            setMax(bundle.getInt("max"));
            setStartingDegree(bundle.getInt("starting_degree"));
            setProgress(bundle.getFloat("progress"));
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the color cycle after the view is reattached, since detaching cancels it.
        if (gradientAnimator != null && !gradientAnimator.isStarted()) {
            gradientAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (gradientAnimator != null) {
            gradientAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setGradientAnim(SweepGradient linearGradientEnd) {
        gradient = linearGradientEnd;
        invalidate();
    }

    public final void startAnimations(final int startColor, final int endColor, float maxProgress) {
        // ObjectAnimator finds setProgress by the property name and animates from the current
        // progress to half of maxProgress, e.g. 100 gives 50.
        ObjectAnimator animateProgress = ObjectAnimator.ofFloat(this, "progress", maxProgress/2);
        animateProgress.setDuration(1000);
        animateProgress.start();

        final ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator currentAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        currentAnimation.setDuration(1000);
        // Repeats without end in reverse mode; it is cancelled on detach and restarted on attach.
        currentAnimation.setRepeatCount(ValueAnimator.INFINITE);
        currentAnimation.setRepeatMode(ValueAnimator.REVERSE);
        // Every frame builds a new SweepGradient from the animated fraction and installs it, which
        // triggers a redraw.
        currentAnimation.addUpdateListener(valueAnimator -> updateGradientColors(evaluator, startColor, endColor, valueAnimator));
        // Cancelling any earlier color animator before replacing it keeps a single cycle updating
        // the shader.
        if (gradientAnimator != null) {
            gradientAnimator.cancel();
        }
        gradientAnimator = currentAnimation;
        currentAnimation.start();
    }
}

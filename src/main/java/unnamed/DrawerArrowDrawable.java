/*
 * Draws the three-bar menu icon that morphs into a back arrow as progress goes from 0 to 1. The
 * constructor reads color, stroke thickness, spin, bar spacing and sizes from the theme's
 * DrawerArrowToggle style. draw then interpolates each bar's length, angle and offset from
 * progress, builds one path around the origin, and rotates that path into place at the center of
 * the bounds. The setters store a value and call invalidateSelf only when it changes, so a
 * repeated call with the same value causes no redraw.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawerArrowDrawable extends Drawable {
    /**
     * 45 degrees in radians; the outer bars end at this slant, and barOffset uses its cosine.
     */
    private static final float ARROW_ANGLE_RADIANS = ((float) Math.toRadians(45.0d));
    private final Paint mPaint = new Paint();
    private boolean flipped = false;
    private final Path path = new Path();
    /**
     * 0 draws three bars and 1 a full arrow; assigning this field directly skips the
     * invalidateSelf that setProgress performs.
     */
    public float progress;
    /**
     * Decides when draw mirrors the icon; the initial value 2 mirrors it only under a
     * right-to-left layout.
     */
    private int direction = 2;
    private final int drawableSize;
    private float topBottomArrowSize;
    private float barThickness;
    private float gapBetweenBars;
    private float barLength;
    /**
     * Half the stroke width times cos 45°; for example, a thickness of 2 gives about 0.707. It
     * shortens the shaft and places the outer bars at progress 1.
     */
    private float barOffset;
    private boolean spinBars;

    public DrawerArrowDrawable(Context context) {
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeJoin(Paint.Join.MITER);
        this.mPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mPaint.setAntiAlias(true);
        // Unset attributes fall back to Base_Widget_AppCompat_DrawerArrowToggle, then to the
        // default passed to each getter (0, or true for spinBars).
        TypedArray arr = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = arr.getColor(R.styleable.DrawerArrowToggle_color, 0);
        if (color != this.mPaint.getColor()) {
            this.mPaint.setColor(color);
            invalidateSelf();
        }
        float thickness = arr.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f);
        if (this.mPaint.getStrokeWidth() != thickness) {
            this.mPaint.setStrokeWidth(thickness);
            this.barOffset = (float) (((double) (thickness / 2.0f)) * Math.cos((double) ARROW_ANGLE_RADIANS));
            invalidateSelf();
        }
        boolean spinEnabled = arr.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (this.spinBars != spinEnabled) {
            this.spinBars = spinEnabled;
            invalidateSelf();
        }
        // The gap, bar length and head length are rounded to whole pixels.
        float gapBetweenBars = (float) Math.round(arr.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (gapBetweenBars != this.gapBetweenBars) {
            this.gapBetweenBars = gapBetweenBars;
            invalidateSelf();
        }
        this.drawableSize = arr.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = (float) Math.round(arr.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        // topBottomArrowSize holds the arrowHeadLength attribute and barThickness the
        // arrowShaftLength one; draw interpolates toward these values at progress 1.
        this.topBottomArrowSize = (float) Math.round(arr.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.barThickness = arr.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        // recycle returns the TypedArray, so it must not be read after this line.
        arr.recycle();
    }

    /**
     * Values are not clamped; anything outside 0..1 extrapolates every length and angle in draw.
     */
    public final void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float widthd4;
        Rect bounds = getBounds();
        int direction = this.direction;
        boolean mirrored = false;
        // Direction 0 never mirrors and 1 always does; 3 mirrors under a left-to-right layout, and
        // any other value, including the default 2, mirrors under right-to-left.
        if (direction != 0 && (direction == 1 || (direction != 3 ? DrawableCompat.getLayoutDirection(this) == 1 : DrawableCompat.getLayoutDirection(this) == 0))) {
            mirrored = true;
        }
        // Interpolates every length and angle between progress 0 and progress 1
        float arrowSize = this.topBottomArrowSize;
        float sqrt = (float) Math.sqrt((double) (arrowSize * arrowSize * 2.0f));
        float barLength = this.barLength;
        float progress = this.progress;
        // The outer bars go from barLength to sqrt(2)·arrowSize. For example, barLength 18 and
        // arrowSize 6 give 8.49 at progress 1 and about 13.24 at progress 0.5.
        float arrowHeadLength = (sqrt - barLength) * progress + barLength;
        // The middle bar's length runs from barLength to barThickness, and its cut runs from 0 to
        // the rounded barOffset.
        float arrowShaftLength = barLength + (this.barThickness - barLength) * progress;
        float arrowShaftCut = (float) Math.round((this.barOffset - 0.0f) * progress + 0.0f);
        float arrowAngle = ((ARROW_ANGLE_RADIANS - 0.0f) * this.progress) + 0.0f;
        if (mirrored) {
            widthd4 = 0.0f;
        } else {
            widthd4 = -180.0f;
        }
        // The rotation goes from -180 to 0 degrees when unmirrored, or from 0 to 180 when
        // mirrored, so a mirrored arrow ends up turned round.
        float horizontalMovement = widthd4 + ((mirrored ? 180.0f : 0.0f) - widthd4) * this.progress;
        // verticalMovement is each outer bar's horizontal extent (cos) and
        // verticalMovementTransformed its vertical extent (sin), both rounded; at progress 0 the
        // bar is flat and full length.
        float verticalMovement = (float) Math.round(Math.cos((double) arrowAngle) * ((double) arrowHeadLength));
        float verticalMovementTransformed = (float) Math.round(((double) arrowHeadLength) * Math.sin((double) arrowAngle));
        // rewind empties the path but keeps its storage, so it can be reused on each frame.
        this.path.rewind();
        float barGap = this.gapBetweenBars + this.mPaint.getStrokeWidth();
        // The outer bars sit barGap above and below the middle one at progress 0, then move to
        // -barOffset and +barOffset at progress 1, near the shaft's left end.
        float topBottomY = barGap + (-this.barOffset - barGap) * this.progress;
        float arrowShaftLengthMiddle = -arrowShaftLength / 2.0f;
        // The middle bar is trimmed by arrowShaftCut at both ends.
        this.path.moveTo(arrowShaftLengthMiddle + arrowShaftCut, 0.0f);
        this.path.rLineTo(arrowShaftLength - arrowShaftCut * 2.0f, 0.0f);
        this.path.moveTo(arrowShaftLengthMiddle, topBottomY);
        this.path.rLineTo(verticalMovement, verticalMovementTransformed);
        // The bottom bar repeats the top one, reflected across the x axis.
        this.path.moveTo(arrowShaftLengthMiddle, -topBottomY);
        this.path.rLineTo(verticalMovement, -verticalMovementTransformed);
        this.path.close();
        // save and restore keep this translate and rotate out of later drawing on the canvas.
        canvas.save();
        float strokeWidth = this.mPaint.getStrokeWidth();
        float dy = ((float) bounds.height()) - 3.0f * strokeWidth;
        float gapBetweenBars = this.gapBetweenBars;
        // Vertical center. For example, height 24, stroke 2 and gap 3 give dy 18, then (18-6)/4*2
        // = 6, plus 3 + 3, so y = 12; the integer division keeps the first term even.
        float yOffset = (float) (((int) (dy - 2.0f * gapBetweenBars)) / 4 * 2) + (strokeWidth * 1.5f + gapBetweenBars);
        canvas.translate((float) bounds.centerX(), yOffset);
        // With spinBars on, the icon turns with progress, in the reverse sense when exactly one of
        // flipped and mirrored is true; with it off, a mirrored icon is simply turned 180 degrees.
        if (this.spinBars) {
            canvas.rotate(horizontalMovement * ((float) (this.flipped ^ mirrored ? -1 : 1)));
        } else if (mirrored) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.mPaint);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        if (alpha != this.mPaint.getAlpha()) {
            this.mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        this.mPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the bars leave transparent pixels around them.
        return -3;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Height and width both return drawableSize, so the icon is square; the size is 0 when the
        // attribute is unset.
        return this.drawableSize;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawableSize;
    }

    /**
     * flipped only affects draw when spinBars is on, where it reverses the turning direction.
     */
    public final void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }
}

/*
 * Lets the user resize a survey container by dragging, and turns the drag into a tap, a collapse
 * or a snap-back. handleTouch picks the view to resize, captures its height as the reference on
 * the first touch after a reset, and passes each event to processTouchEvent. All state is static
 * and shared by every caller, so only one gesture should run at a time. resetState must be called
 * before a new survey uses it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class SurveyResizer {

    /**
     * Set once a tap or collapse has fired, so that release handling does not fire a second
     * callback for the same gesture.
     */
    private static boolean isDismissing = false;
    private static float downX, downY;
    /**
     * The maximum movement in pixels, on each axis, for a down and up pair to count as a tap.
     */
    private static int touchSlop = 5;
    /**
     * The raw screen Y of the last applied point. Each move resizes by the distance from this
     * point.
     */
    private static float lastRawY = -1;
    public static ResizeListener callback;
    /**
     * The reference height for the gesture; -1 means it has not been captured yet. The collapse
     * and release paths set it back to -1, so the next touch recaptures it.
     */
    public static int defaultHeight = -1;
    // ------- Public Methods -------
    public static void handleTouch(final View collapseLayout, MotionEvent event, boolean isInstabugResize, boolean shouldKeepResized, ResizeListener callback) {
        // The first listener passed in stays in this field, and later ones are not stored there.
        // Each call still passes its own listener on to processTouchEvent.
        if (SurveyResizer.callback == null) {
            SurveyResizer.callback = callback;
        }

        // For the Instabug layout, the handle's direct parent is resized; otherwise the ancestor
        // four levels up is. The handle must sit at that depth, or the casts and calls fail.
        final View view = isInstabugResize ? (View) collapseLayout.getParent() : (View) collapseLayout.getParent().getParent().getParent().getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (SurveyResizer.defaultHeight == -1) {
            SurveyResizer.defaultHeight = layoutParams.height;
        }
        processTouchEvent(event, isInstabugResize, shouldKeepResized, callback, view, layoutParams);

    }

    public static void resetState() {
        defaultHeight = -1;
        lastRawY = -1;
        isDismissing = false;
    }

    /**
     * Resizes the view while dragging and decides on release whether to collapse, expand or
     * restore it
     *
     * @param event                   The Touch Event
     * @param isInstabugResize        If its Instabug Layout
     * @param shouldKeepResized       Whether the view should not switch to expanded mode
     * @param callback                The Callback notified on tap and collapse
     * @param view                    The view to change params
     * @param resizeableViewLayoutParam The layout params of the view used for resizing
     */
    public static void processTouchEvent(MotionEvent event, boolean isInstabugResize, boolean shouldKeepResized, ResizeListener callback, View view, ViewGroup.LayoutParams resizeableViewLayoutParam) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastRawY = event.getRawY();
                break;

            // Dragging down (raw Y growing) shrinks the height by the distance moved, and dragging
            // up grows it. Heights are ints, so the compound assignment truncates the float delta
            // while lastRawY advances by the exact amount. For example, a 2.6 px move shrinks the
            // view by 2 px.
            case MotionEvent.ACTION_MOVE:
                // In keep-resized mode the view grows back only while it is below the reference
                // height. Upward moves made at that height leave lastRawY unchanged.
                if (shouldKeepResized) {
                    if (lastRawY < event.getRawY()) {
                        resizeableViewLayoutParam.height -= event.getRawY() - lastRawY;
                        view.setLayoutParams(resizeableViewLayoutParam);
                        lastRawY = event.getRawY();

                    } else if (lastRawY > event.getRawY() && resizeableViewLayoutParam.height < defaultHeight) {
                        resizeableViewLayoutParam.height += lastRawY - event.getRawY();
                        view.setLayoutParams(resizeableViewLayoutParam);
                        lastRawY = event.getRawY();
                    }

                } else if (isInstabugResize) {
                    // The Instabug layout grows without a cap, which is what makes the expand
                    // thresholds below reachable.
                    if (lastRawY < event.getRawY()) {
                        resizeableViewLayoutParam.height -= event.getRawY() - lastRawY;
                        view.setLayoutParams(resizeableViewLayoutParam);
                        lastRawY = event.getRawY();

                    }
                    else if (lastRawY > event.getRawY()) {
                        resizeableViewLayoutParam.height += lastRawY - event.getRawY();
                        view.setLayoutParams(resizeableViewLayoutParam);
                        lastRawY = event.getRawY();

                    }

                } else {
                    if (lastRawY < event.getRawY()) {
                        resizeableViewLayoutParam.height -= event.getRawY() - lastRawY;
                        view.setLayoutParams(resizeableViewLayoutParam);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        // Growth is capped here too, but lastRawY advances on every upward move,
                        // so upward travel made at full height is dropped.
                        if (resizeableViewLayoutParam.height < defaultHeight) {
                            resizeableViewLayoutParam.height += lastRawY - event.getRawY();
                            view.setLayoutParams(resizeableViewLayoutParam);

                        }

                        lastRawY = event.getRawY();
                    }

                }

                // collapse when shrunk below 70% of defaultHeight
                if (!isInstabugResize) {

                    // Outside the Instabug layout, shrinking below 70% collapses the view during
                    // the drag itself. For example, a reference of 1000 and a height of 690 gives
                    // 0.69.
                    if (((float) resizeableViewLayoutParam.height / defaultHeight) < 0.7f) {
                        isDismissing = true;
                        callback.onCollapse();
                        defaultHeight = -1;
                    } else isDismissing = false;

                } else if (((float) resizeableViewLayoutParam.height / defaultHeight) > 2) {
                    // Growing past twice the reference, for example from 1000 to 2010, fires onTap
                    // mid-drag unless keep-resized is set.
                    if (!shouldKeepResized) {
                        callback.onTap();
                        isDismissing = false;
                    }
                } else {
                    isDismissing = false;
                }
                break;

            case MotionEvent.ACTION_UP:

                float upX = event.getX();
                float upY = event.getY();

                boolean resetValue = false;

                // a touch that stayed within the slop counts as a tap
                if (isWithinSlop(downX, upX, downY, upY)) {
                    // Only the Instabug layout treats a still touch as a tap, and only when no
                    // callback fired during the drag and keep-resized is off.
                    if (isInstabugResize && !isDismissing && !shouldKeepResized) {
                        callback.onTap();

                        isDismissing = true;
                        resetValue = true;
                        defaultHeight = -1;

                    }
                }



                if (!isDismissing) {
                    if (isInstabugResize){

                        // shrunk: collapse below 70%, otherwise restore the default height
                        if (defaultHeight != resizeableViewLayoutParam.height && defaultHeight > resizeableViewLayoutParam.height) {

                            // For example, with a reference of 1000, a release at 650 collapses
                            // the view, while a release at 800 animates back to 1000.
                            if (((float) resizeableViewLayoutParam.height / defaultHeight) < 0.7f) {
                                isDismissing = true;
                                callback.onCollapse();
                                defaultHeight = -1;
                                resetValue = true;

                            } else {
                                animateHeight(view, resizeableViewLayoutParam.height, defaultHeight);
                                resetValue = true;

                            }
                            // grown: expand above 140%, otherwise restore the default height
                        }else if (defaultHeight != resizeableViewLayoutParam.height && defaultHeight < resizeableViewLayoutParam.height) {
                            // A release above 140%, for example 800 grown to 1200 (ratio 1.5),
                            // counts as a tap unless keep-resized is set; in keep-resized mode the
                            // height is left as it is. Anything up to 140% animates back.
                            if (((float)resizeableViewLayoutParam.height / defaultHeight) > 1.4f){
                                if (!shouldKeepResized){
                                    callback.onTap();
                                    defaultHeight = -1;
                                }
                            }else animateHeight(view, resizeableViewLayoutParam.height, defaultHeight);
                            resetValue = true;

                        }

                    }else {
                        // restore the default height if the view was shrunk
                        if (defaultHeight != resizeableViewLayoutParam.height && defaultHeight > resizeableViewLayoutParam.height){
                            // Collapse was already decided while moving, so a release here only
                            // restores a shrunken view.
                            animateHeight(view, resizeableViewLayoutParam.height, defaultHeight);
                            resetValue = true;

                        }
                    }
                }

                // Clearing the reference makes the next handleTouch capture the current height
                // afresh.
                if (resetValue) defaultHeight = -1;
                break;
            default:
                break;
        }
    }

    private static void animateHeight(final View view, int initHeight, final int previousHeight) {
        // Animates over 300 ms and reads the layout params again on each frame, so each frame
        // writes into the params the view holds at that moment.
        ValueAnimator anim = ValueAnimator.ofInt(initHeight, previousHeight);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final int val = (Integer) valueAnimator.getAnimatedValue();
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Checks whether the touch moved no more than the slop on both axes
     *
     */
    private static boolean isWithinSlop(float downX, float upX, float downY, float upY) {
        // Both axes must move at most touchSlop. With 5, a move of dx 5 and dy 3 is a tap, but dx
        // 6 is not.
        float deltaX = Math.abs(downX - upX);
        float deltaY = Math.abs(downY - upY);
        return !(deltaX > touchSlop) && !(deltaY > touchSlop);
    }

    public interface ResizeListener {
        void onTap();

        void onCollapse();
    }

}

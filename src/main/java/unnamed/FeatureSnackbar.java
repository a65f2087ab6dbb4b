/*
 * Builds a snackbar that slides in from the top of a given container and ties it to the
 * SnackbarManager queue. Callers create it with make; the manager then calls
 * managerCallback.onShown or onDismissed, and these only post MSG_SHOW or MSG_DISMISS to a static
 * main-looper handler. MSG_SHOW attaches the layout, adding a swipe behavior inside a
 * CoordinatorLayout, and slides it in either at once or after layout. MSG_DISMISS slides it out
 * unless it is invisible or being dragged. The dismissal paths shown end in hide, which frees the
 * manager's current slot, promotes the next record and removes the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

public final class FeatureSnackbar {

    public static final Interpolator interpolator = new SnackbarInterpolator();

    /**
     * Bound to the main looper, so view work triggered by manager callbacks runs on the UI thread,
     * not inside the manager's lock.
     */
    static final Handler handler;

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    static {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_SHOW:
                        final FeatureSnackbar snackbar = (FeatureSnackbar) message.obj;
                        // The layout is added only once; a repeated MSG_SHOW for an attached
                        // layout just re-registers listeners and animates again.
                        if (snackbar.layout.getParent() == null) {
                            final ViewGroup.LayoutParams lp = snackbar.layout.getLayoutParams();
                            // Inflating against a CoordinatorLayout container yields
                            // CoordinatorLayout params, so swipe-to-dismiss is only set up in that
                            // case.
                            if (lp instanceof CoordinatorLayout.LayoutParams) {
                                final SwipeDismissBehavior behavior = new
                                        SnackbarSwipeDismissBehavior(snackbar.managerCallback);
                                behavior.iY();
                                behavior.iZ();
                                behavior.setSwipeDirection(0);
                                // SwipeListener pauses the timeout while dragging or settling,
                                // reschedules it on idle, and dismisses with event 0 once the view
                                // is swiped away.
                                behavior.setListener(new SwipeListener(snackbar));
                                ((CoordinatorLayout.LayoutParams) lp).setBehavior(behavior);
                            }
                            snackbar.container.addView(snackbar.layout);
                        }
                        // Registered on every show, so that an lR call while the snackbar is still
                        // current or next hides it.
                        snackbar.layout.setOnAttachStateChangeListener(new DetachListener(snackbar));
                        // animateIn offsets the layout by its own height, so when isLaidOut is
                        // false the start waits for LayoutChangeListener, which calls animateIn
                        // once and unregisters itself.
                        if (ViewAnimators.isLaidOut(snackbar.layout)) {
                            snackbar.animateIn();
                        } else {
                            snackbar.layout.setOnLayoutChangeListener(new LayoutChangeListener(snackbar));
                        }
                        return true;
                    case MSG_DISMISS:
                        FeatureSnackbar snackbar1 = (FeatureSnackbar) message.obj;
                        // arg1 carries the dismiss event: 0 from a swipe, 2 from a timeout, 3 from
                        // a touch release, 4 when a newer show replaces this snackbar.
                        int event = message.arg1;
                        // A snackbar that is being swiped is removed without the exit animation
                        boolean dragging = false;
                        ViewGroup.LayoutParams dismissParams = snackbar1.layout.getLayoutParams();
                        if (dismissParams instanceof CoordinatorLayout.LayoutParams) {
                            CoordinatorLayout.Behavior swipeBehavior =
                                    ((CoordinatorLayout.LayoutParams) dismissParams).getBehavior();
                            if (swipeBehavior instanceof SwipeDismissBehavior
                                    && ((SwipeDismissBehavior) swipeBehavior).getDragState()
                                    != SwipeDismissBehavior.STATE_IDLE) {
                                dragging = true;
                            }
                        }
                        // An invisible layout also skips the exit animation and is hidden
                        // directly.
                        if (snackbar1.layout.getVisibility() == View.VISIBLE && !dragging) {
                            // Slides up by the full height, e.g. a 120 px tall layout moves to
                            // translationY -120 over 250 ms, after which DismissAnimatorListener
                            // calls hide.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                ViewAnimators.animate(snackbar1.layout)
                                        .translationY((float) (-snackbar1.layout.getHeight()))
                                        .setInterpolator(interpolator)
                                        .setDuration(250L).setListener(new DismissAnimatorListener(snackbar1, event))
                                        .start();
                            } else {
                                // On platforms below ICE_CREAM_SANDWICH the ib_fr_top_out view
                                // animation is used, with the same interpolator and duration.
                                Animation animation = AnimationUtils.loadAnimation(snackbar1.layout.getContext(),
                                        R.anim.ib_fr_top_out);
                                animation.setInterpolator(interpolator);
                                animation.setDuration(250);
                                animation.setAnimationListener(new DismissAnimationListener(snackbar1, event));
                                snackbar1.layout.startAnimation(animation);
                            }
                        } else {
                            snackbar1.hide();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * The manager keeps only a weak reference to this instance and matches records by identity, so
     * this exact object is what identifies the snackbar in every manager call.
     */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void onShown() {
            handler.sendMessage(handler.obtainMessage(FeatureSnackbar.MSG_SHOW, FeatureSnackbar.this));
        }

        @Override
        public void onDismissed(int event) {
            handler.sendMessage(handler.obtainMessage(FeatureSnackbar.MSG_DISMISS, event, 0,
                    FeatureSnackbar.this));
        }
    };

    /**
     * make casts the view it gets to ViewGroup, so passing any other view fails there with a
     * ClassCastException.
     */
    final ViewGroup container;

    public final Context context;

    public final SnackbarLayout layout;
    /**
     * make sets 0, which SnackbarManager.scheduleTimeout turns into 2750 ms; -1 gives 1500 ms, -2
     * never times out, and a positive value is used as milliseconds.
     */
    public int duration;

    private SnackbarCallback callback;

    /**
     * Only builds and sets up the snackbar; nothing is attached until the manager calls
     * managerCallback.onShown.
     */
    public static FeatureSnackbar make(View view, CharSequence text) {
        FeatureSnackbar snackbar = new FeatureSnackbar((ViewGroup) view);
        snackbar.layout.getMessageView().setText(text);
        snackbar.duration = 0;
        return snackbar;
    }

    private FeatureSnackbar(ViewGroup container) {
        this.container = container;
        this.context = container.getContext();
        // attachToRoot is false, so the layout gets params of the container's type without being
        // added; MSG_SHOW adds it later.
        this.layout = (SnackbarLayout) LayoutInflater.from(context).inflate(R.layout.ib_fr_insta_toast_layout,
                this.container, false);
    }

    /**
     * Returns a drawable with bounds 0..iconSize on both axes; a BitmapDrawable of another size,
     * say 48x48 with iconSize 24, is replaced by a new filtered 24x24 copy, while a matching or
     * non-bitmap drawable is the same instance with only its bounds changed.
     */
    public final Drawable scaleDrawable(Drawable drawable, int iconSize) {
        if (drawable.getIntrinsicWidth() != iconSize || drawable.getIntrinsicHeight() != iconSize) {
            // Only bitmap drawables are rescaled; any other drawable just gets the new bounds
            if (drawable instanceof BitmapDrawable) {
                Resources resources = context.getResources();
                Bitmap bitmap = null;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawable) {
                    VectorDrawable vectorDrawable = ((VectorDrawable) drawable);
                    bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                            vectorDrawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                } else {
                    throw new IllegalArgumentException("unsupported drawable type");
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
                drawable = new BitmapDrawable(resources, bitmap);
            }
        }
        drawable.setBounds(0, 0, iconSize, iconSize);
        return drawable;
    }

    /**
     * Converts 24 dp to pixels by densityDpi / 160, e.g. 480 dpi gives 24 * 3 = 72.
     */
    public static float getDefaultIconSize(Context context) {
        float displayMetrics = context.getResources().getDisplayMetrics().densityDpi;
        return 24.0F * (displayMetrics / 160.0f);
    }

    public abstract static class SnackbarCallback {
    }

    /**
     * Starts one full height above the resting spot and slides to translationY 0 over 250 ms; the
     * manager timeout is only started by restartTimeout when the slide ends, so display time is
     * counted from the end of the slide-in.
     */
    final void animateIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewAnimators.setTranslationY(layout, -layout.getHeight());
            ViewAnimators.animate(layout).translationY(0.0F).setInterpolator(interpolator)
                    .setDuration(250L)
                    .setListener(new ViewAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            // cI and m fade in over 180 ms after a 70 ms delay, so 70 + 180 = 250
                            // ms and the fades finish together with the slide.
                            ViewAnimators.setAlpha(layout.cI, 0f);
                            ViewAnimators.animate(layout.cI).alpha(1f).setDuration(180L).setStartDelay(70L).start();

                            if (layout.m.getVisibility() == View.VISIBLE) {
                                ViewAnimators.setAlpha(layout.m, 0f);
                                ViewAnimators.animate(layout.m).alpha(1f).setDuration(180L).setStartDelay(70L).start();
                            }
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            if (callback != null) {
                                SnackbarCallback shownCallback = callback;
                            }
                            SnackbarManager.getInstance().restartTimeout(managerCallback);
                        }
                    })
                    .start();
        } else {
            // The fallback view animation also starts the manager timeout when it ends.
            Animation animation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.ib_fr_top_in);
            animation.setInterpolator(interpolator);
            animation.setDuration(250);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (callback != null) {
                        SnackbarCallback shownCallback = callback;
                    }
                    SnackbarManager.getInstance().restartTimeout(managerCallback);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout.startAnimation(animation);
        }
    }

    /**
     * Dismissal goes through the manager instead of hiding directly: whichever slot, current or
     * next, holds this snackbar is notified, which posts MSG_DISMISS; a snackbar in neither slot
     * is left as it is.
     */
    final void dismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(managerCallback)) {
                SnackbarManager.notifyDismissed(manager.current, event);
            } else if (manager.isNext(managerCallback)) {
                SnackbarManager.notifyDismissed(manager.next, event);
            }
        }
    }

    /**
     * Frees the current slot only if this snackbar owns it, then promotes any queued record, whose
     * onShown posts its own MSG_SHOW; the view is removed outside the lock, from whatever parent
     * it has.
     */
    final void hide() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(managerCallback)) {
                manager.current = null;
                if (manager.next != null) {
                    manager.showNext();
                }
            }
        }
        ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }
    }
}

/*
 * Shows colored snackbar banners for MessageBanner events posted on the default greenrobot
 * EventBus, for as long as the observed lifecycle is started: onStart registers with the bus and
 * onStop unregisters. Each event finds an anchor view in the activity window, dismisses a banner
 * still on screen, builds a new CustomSnackbar whose color and text depend on the banner type, and
 * shows it. The activity is held weakly, so once it has been collected, events are dropped.
 */
package com.accenture.myrenault.activities.common.lifecycleobservers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.accenture.myrenault.R;
import com.accenture.bradeza.utils.BannerType;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CustomSnackbar;
import unnamed.MessageBanner;
import unnamed.WordingFormatter;
import unnamed.WordingRepository;

public class SnackbarListener implements LifecycleObserver {
    /**
     * Last snackbar built; kept so the next event can dismiss it if it is still shown.
     */
    private CustomSnackbar snackbar;
    /**
     * Weak, so the listener does not keep the activity alive; each use checks get() for null
     * first.
     */
    private final WeakReference<Activity> activity;

    public SnackbarListener(final Activity activity) {
        this.activity = new WeakReference<>(activity);
    }


    /**
     * Takes the first child of the window's root view and returns its first focusable view in the
     * FOCUS_UP search, or the child itself when it has no focusables. For example, a form screen
     * whose first focusable is an input field anchors on that field, while a screen with no
     * focusable views anchors on the content container. Absent only when the activity is gone.
     */
    private Optional<View> findAnchorView() {
        if (activity.get() == null) {
            return Optional.absent();
        }

        final ViewGroup rootView = (ViewGroup) activity.get().getWindow().getDecorView().getRootView();
        final List<View> views = rootView.getChildAt(0).getFocusables(View.FOCUS_UP);

        if (views == null || views.isEmpty()) {
            final ViewGroup rootView2 = (ViewGroup) activity.get().getWindow().getDecorView().getRootView();
            return Optional.<View>of(rootView2.getChildAt(0));
        }

        return Optional.of(views.get(0));
    }

    /**
     * Common builder for every banner: text colored with textColorNotification, 5000 passed as the
     * duration, the action made visible, and the given background color put on the snackbar's
     * view.
     */
    private static CustomSnackbar createColoredSnackbar(
            final View rootView,
            final CharSequence text,
            final int backColor) {
        final int textColor = ContextCompat.getColor(rootView.getContext(), R.color.textColorNotification);
        final CustomSnackbar snackbar = CustomSnackbar
                .make(rootView, 5000)
                .setText(text, textColor)
                .setActionVisible();
        snackbar.getView().setBackgroundColor(backColor);
        return snackbar;
    }

    private static CustomSnackbar createNotificationSnackbar(
            final View rootView,
            final CharSequence notificationMessage) {
        final int backColor = ContextCompat.getColor(rootView.getContext(), R.color.colorNotification);
        return createColoredSnackbar(rootView, notificationMessage, backColor);
    }
    private static CustomSnackbar createErrorSnackbar(
            final View rootView,
            final CharSequence errorMessage) {
        final int backColor = ContextCompat.getColor(rootView.getContext(), R.color.colorError);
        return createColoredSnackbar(rootView, errorMessage, backColor);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Registering an object that is already registered makes greenrobot EventBus throw, so
        // this must stay paired with the unregister in onStop.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(final MessageBanner messageBanner) {
        // Without an anchor (activity collected) nothing is shown and the previous snackbar is
        // left as it is.
        if (!findAnchorView().isPresent()) {
            return;
        }
        // Keeps at most one banner on screen by dismissing the previous one first.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        // ERROR, SUCCESS, INFO and WARNING show the event's own message in the error, success,
        // notification and warning colors; NO_DATA, NO_LOCATION and OOPS replace it with a fixed
        // wording, in error, notification and error colors respectively.
        if(BannerType.ERROR.equals(messageBanner.getBannerType())) {
            snackbar = createErrorSnackbar(findAnchorView().get(), messageBanner.getMessage());
        } else if (BannerType.SUCCESS.equals(messageBanner.getBannerType())) {
            final View rootView = findAnchorView().get();
            final int successColor = ContextCompat.getColor(rootView.getContext(), R.color.colorSuccess);
            snackbar = createColoredSnackbar(rootView, messageBanner.getMessage(), successColor);
        } else if (BannerType.INFO.equals(messageBanner.getBannerType())) {
            snackbar = createNotificationSnackbar(findAnchorView().get(), messageBanner.getMessage());
        } else if (BannerType.NO_DATA.equals(messageBanner.getBannerType())) {
            final View rootView = findAnchorView().get();
            final CharSequence message = WordingFormatter.format(WordingRepository.Companion.getInstance(rootView.getContext()).getWording(),
                    "generic_nodata", "generic_nodata"
            );
            snackbar = createErrorSnackbar(rootView, message);
        } else if (BannerType.NO_LOCATION.equals(messageBanner.getBannerType())) {
            final View rootView = findAnchorView().get();
            final CharSequence message = WordingFormatter.format(WordingRepository.Companion.getInstance(rootView.getContext()).getWording(),
                    "generic_nolocation", "generic_nolocation"
            );
            snackbar = createNotificationSnackbar(rootView, message);
        } else if (BannerType.OOPS.equals(messageBanner.getBannerType())) {
            final View rootView = findAnchorView().get();
            final CharSequence message = WordingFormatter.format(WordingRepository.Companion.getInstance(rootView.getContext()).getWording(),
                    "banner_title_oups", "banner_title_oups");
            snackbar = createErrorSnackbar(rootView, message);
        } else if (BannerType.WARNING.equals(messageBanner.getBannerType())) {
            final View rootView = findAnchorView().get();
            final int warningColor = ContextCompat.getColor(rootView.getContext(), R.color.colorWarning);
            snackbar = createColoredSnackbar(rootView, messageBanner.getMessage(), warningColor);
        }
        if (activity.get() != null) {

            activity.get().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        if (snackbar != null) {
            snackbar.show();
        }
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.pelderio.myrui.R;

/**
 * Custom implementation of a Snackbar.
 */
public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

  private CustomSnackbar(ViewGroup parent, View content,
      ContentCallback contentViewCallback) {
    super(parent, content, contentViewCallback);
  }

  /**
   * Make a Snackbar to display a message.
   *
   * <p>The parent is the first {@link CoordinatorLayout} or the window decor's content view found
   * while walking up the view tree from {@code view}, otherwise the outermost {@link FrameLayout}.
   *
   * @param view The view to find a parent from.
   * @param duration How long to display the message.
   */
  public static CustomSnackbar make(View view, int duration) {
    // Walks up from view. It stops at a CoordinatorLayout or the content FrameLayout, otherwise it
    // keeps the highest FrameLayout seen. parent stays null if neither is found.
    ViewGroup parent = null;
    View target = view;
    do {
      if (target instanceof CoordinatorLayout) {
        // We've found a CoordinatorLayout, use it
        parent = (ViewGroup) target;
        break;
      } else if (target instanceof FrameLayout) {
        if (target.getId() == android.R.id.content) {
          // If we've hit the decor content view, then we didn't find a CoL in the
          // hierarchy, so use it.
          parent = (ViewGroup) target;
          break;
        }

        // It's not the content view but we'll use it as our fallback
        parent = (ViewGroup) target;
      }

      if (target != null) {
        final ViewParent parentParent = target.getParent();
        target = parentParent instanceof View ? (View) parentParent : null;
      }
    } while (target != null);

    // Inflated against parent for its layout params, but not attached; the base bar attaches it.
    final View customView = LayoutInflater.from(view.getContext())
        .inflate(R.layout.custom_snackbar_view, parent, false);
    ContentCallback contentViewCallback = new ContentCallback(customView);

    final CustomSnackbar customSnackbar = new CustomSnackbar(parent, customView, contentViewCallback);
    // Durations are in milliseconds; SnackbarHelper passes 5000 or 1500.
    customSnackbar.setDuration(duration);
    return customSnackbar;
  }

  /**
   * Update the text and its color in this {@link CustomSnackbar}.
   */
  public CustomSnackbar setText(CharSequence message, int color) {
    final TextView textView =
        (TextView) getView().findViewById(R.id.custom_snackbar_text);
    textView.setText(message);
    textView.setTextColor(color);
    return this;
  }

  /**
   * Update the text and its color in this {@link CustomSnackbar}.
   *
   * @param resId The new text for this {@link BaseTransientBottomBar}.
   */
  public CustomSnackbar setTextResource(int resId, int color) {
    return setText(getContext().getString(resId), color);
  }

  public CustomSnackbar setActionVisible() {
    // Shows the close button. A click always dismisses, because no listener is passed.
    final ImageButton actionView = getView().findViewById(R.id.custom_snackbar_action);
    actionView.setVisibility(View.VISIBLE);
    actionView.setOnClickListener(
        view -> onActionClicked(null, view));
    return this;
  }

  private void onActionClicked(final View.OnClickListener listener, View view) {
    if (listener != null) {
      listener.onClick(view);
    }
    // Now dismiss the Snackbar
    dismiss();
  }

  /**
   * Callback that animates the vertical scale of the {@link CustomSnackbar} content view.
   */
  static final class ContentCallback
      implements ContentViewCallback {

    private final View contentView;

    ContentCallback(View contentView) {
      this.contentView = contentView;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
      contentView.setScaleY(0);

      // The content grows from scale 0 to 1 over 180 ms, after a 70 ms delay.
      ViewCompat.animate(contentView)
          .scaleY(1)
          .setDuration(180)
          .setStartDelay(70);
    }

    @Override
    public void animateContentOut(int delay, int duration) {
      contentView.setScaleY(1);

      // The content shrinks from 1 to 0 over 180 ms with no delay.
      ViewCompat.animate(contentView)
          .scaleY(0)
          .setDuration(180)
          .setStartDelay(0);
    }
  }
}

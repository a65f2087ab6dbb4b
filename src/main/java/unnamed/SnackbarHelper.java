package unnamed;

import androidx.core.content.ContextCompat;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.pelderio.myrui.R;

/**
 * Utility class used to show snackbar with custom styling.
 */
public final class SnackbarHelper {

  /**
   * Shows snackbar with an error style.
   */
  public static void showErrorMessage(View v, String message) {
    // Passes a color resource id, not a color int, because showWithColor uses it as a background
    // resource.
    showWithColor(v, message, R.color.error_color);
  }

  /**
   * Shows snackbar with message in a success style.
   */
  public static void showSuccessMessage(View v, String message) {
    showWithColor(v, message, R.color.colorSuccess);
  }

  /**
   * Shows snackbar with a warning style.
   */
  public static void showWarningMessage(View v, String message) {
    showWithColor(v, message, R.color.colorWarning);
  }

  /**
   * Shows a snackbar with an error style based on the input message key.
   */
  public static void showErrorResource(View v, int messageKey) {
    // Shows for 5000 ms with the notification text color and the close action.
    CustomSnackbar customSnackbar = CustomSnackbar
        .make(v, 5000)
        .setTextResource(messageKey,
            ContextCompat.getColor(v.getContext(), R.color.textColorNotification))
        .setActionVisible();
    // The background is taken from the help module's color resources, not this module's.
    customSnackbar.getView().setBackgroundResource(com.pelderio.help.R.color.colorError);
    customSnackbar.show();
  }

  /**
   * Shows a snackbar with the given {@code message} and a background color depending on the
   * {@code color}.
   */
  public static void showWithColor(View v, String message, int color) {
    CustomSnackbar customSnackbar = CustomSnackbar
        .make(v, 5000)
        .setText(message, ContextCompat.getColor(v.getContext(), R.color.textColorNotification))
        .setActionVisible();
    customSnackbar.getView().setBackgroundResource(color);
    customSnackbar.show();
  }

  /**
   * Shows a snackbar with the given {@code message}, a background color depending on the
   * {@code color} and the given callback.
   */
  public static void showWithCallback(View v, String message, int color,
      BaseTransientBottomBar.BaseCallback<CustomSnackbar> callback) {
    // Shorter 1500 ms duration. The callback is added before show so no events are missed.
    CustomSnackbar customSnackbar = CustomSnackbar
        .make(v, 1500)
        .setText(message, ContextCompat.getColor(v.getContext(), R.color.textColorNotification))
        .setActionVisible();
    customSnackbar.addCallback(callback);
    customSnackbar.getView().setBackgroundResource(color);
    customSnackbar.show();
  }
}

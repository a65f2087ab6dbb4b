package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelderio.myrui.activities.WebviewActivity;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntentHelper extends BaseHelper{

  public IntentHelper() {
    super();
  }

  private static final String TAG = IntentHelper.class.getSimpleName();

  public static void hideKeyboardFromView(final View view) {
    // Only acts when the view is attached to a window. Otherwise it just logs a warning.
    if (view != null && view.getWindowToken() != null) {
      InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    } else {
      AppLogger.forTag(TAG + ":hideKeyboardFromView").warning("View null or IBinder null.");
    }
  }

  public static void hideKeyboardFromActivity(final Activity activity) {
    if (activity == null) {
      return;
    }
    View view = activity.getCurrentFocus();
    if (view == null) {
      // With no focused view, a fresh unattached view stands in, so the call below never gets a
      // null view.
      view = new View(activity);
    }
    final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Runs an intent "ACTION_DIAL" to call the phone number in parameters.
   *
   * @param activity A context to start it.
   * @param phoneNumber The phone number to call.
   */
  public static void dialPhone(Activity activity, String phoneNumber) {

    // A null or empty number returns without starting anything.
    if (TextUtils.isEmpty(phoneNumber)) {
      return;
    }

    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    callIntent.setData(Uri.parse("tel:" + phoneNumber));
    // Starting only when an activity resolves the intent avoids ActivityNotFoundException on
    // devices without a dialer.
    if (callIntent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(callIntent);
    }
  }

  public static void openWebView(Context context,
      String title, String url) {

    Intent intent = new Intent(context, WebviewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);

    //Add NEW TASK flag only if context is not an Activity
    if (!(context instanceof BaseActivity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    context.startActivity(intent);
  }

  public static void openMaintenanceWebView(Context context, String url) {

    final WordingRepository wordingRepository = (WordingRepository) WordingRepository.Companion.getInstance(context);
    // The key doubles as the fallback text. The title is resolved even when the url turns out
    // empty.
    String title = WordingFormatter.format(wordingRepository.getWording(), "car_maintenance_webView_title",

        "car_maintenance_webView_title");

    if (TextUtils.isEmpty(url)) {
      EventBus.getDefault().post(MessageBanner.oops());
      return;
    }

    String urlLeadForm;

    try {
      urlLeadForm = UriParser.createLeadFormUri(url).toString();
      openWebView(context, title, urlLeadForm);
    } catch (StringIndexOutOfBoundsException e) {
      EventBus.getDefault().post(MessageBanner.oops());
    }
  }

  public static void downloadFile(@NonNull Context context, String fileUrl) {
    final Uri uri = Uri.parse(fileUrl);
    DownloadManager.Request request = new DownloadManager.Request(uri);
    // The file name is guessed from the URL alone, with no content disposition or mime type.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
        URLUtil.guessFileName(fileUrl, null, null));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

    if (downloadManager != null) {
      try {
        downloadManager.enqueue(request);
      } catch (SecurityException e) {
        logError("[W] Permission not granted.");
      }
    } else {
      logError("You haven't any download manager in your device.");
    }
  }

  /**
   * Normalize a null collection to an empty one (a list).
   *
   * @param col A Collection.
   * @param <E> The collection entity.
   * @return An empty collection if null, the original one if not null.
   */
  @NonNull
  public static <E> List<E> nullToEmptyList(@Nullable List<E> col) {
    // Returns the given list itself, not a copy. The empty list for null cannot be modified.
    return col == null ? Collections.<E>emptyList() : col;
  }

  /**
   * Send email to a given address with an intent to a mail reader.
   * @param context The context to start the activity.
   * @param email The recipient address.
   * @param subject The subject of the email.
   */
  public static void sendEmail(@NonNull Context context, @Nullable String email, @Nullable String subject) {
    if (context == null) {
      // Fails fast on a null context despite the annotation.
      throw new NullPointerException();//NOSONAR
    }
    Uri uriText = Uri.parse("mailto:");
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(uriText);
    intent.putExtra(Intent.EXTRA_EMAIL, email == null ? "" : new String[] { email });
    if (subject != null) {
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    // A chooser is shown even when only one mail app matches.
    Intent chooser = Intent.createChooser(intent, null);
    try {
      // A non-Activity context needs NEW_TASK to start an activity.
      if (!(context instanceof Activity)) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(chooser);
    } catch (ActivityNotFoundException e) {
      // if no application to handle the intent was found...
      EventBus.getDefault().post(MessageBanner.oops());
    }
  }
}

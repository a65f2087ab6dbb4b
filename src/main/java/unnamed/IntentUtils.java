/*
 * Static helpers that launch other screens or apps: the phone dialer, the in-app web view and an
 * email chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelderio.myrui.activities.WebviewActivity;

import java.io.Serializable;

public final class IntentUtils {
  public static void dialPhone(Activity activity, String phoneNumber) {
    // A null or empty number does nothing.
    if (TextUtils.isEmpty(phoneNumber)) return;
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.parse("tel:" + phoneNumber));
    // ACTION_DIAL only opens the dialer with the number filled in. The resolve check skips the
    // launch when no app can handle it, since launching would otherwise throw.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }

  public static void openWebView(Context context, String title, String url) {
    Intent intent = new Intent(context, WebviewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    // Starting an activity from a context that is not an activity requires the new task flag.
    if (!(context instanceof BaseActivity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public static void sendEmail(Context context, String toAddress, String subject) {
    if (context == null) {
      throw new NullPointerException();
    }
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
    sendIntent.setData(Uri.parse("mailto:"));
    sendIntent.putExtra(Intent.EXTRA_EMAIL, toAddress == null ? "" : (Serializable) new String[] {toAddress});
    if (subject != null) {
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    // The chooser, which has no title, lets the user pick among apps that handle the mailto
    // scheme.
    context.startActivity(Intent.createChooser(sendIntent, null));
  }
}

package unnamed;

import android.net.Uri;

public final class CampaignUriBuilder {

  public static Uri buildCampaignUri(String url) {
    Uri.Builder uriBuilder = new Uri.Builder();
    String[] splittedUri = url.split("/");

    if (splittedUri.length > 0) {
      // Drops the trailing ':' from "https:". An empty url splits to [""] and substring(0, -1)
      // throws.
      uriBuilder.scheme(splittedUri[0].substring(0, splittedUri[0].length() - 1));
    }
    if (splittedUri.length >= 3) {
      uriBuilder.authority(splittedUri[2]);
    }
    if (splittedUri.length >= 4) {
      for (int i = 3; i < splittedUri.length; i++) {
        uriBuilder.appendPath(splittedUri[i]);
      }
    }
    // The tracking parameters are always appended after any path, in this fixed order.
    return uriBuilder.appendQueryParameter("utm_campaign", "my-autoco-app")
        .appendQueryParameter("utm_medium", "mobile-app")
        .appendQueryParameter("utm_source", "mobile-app")
        .appendQueryParameter("ORIGIN", "Oneapp")
        .appendQueryParameter("CONTEXT", "One-my-autoco-app")
        .build();
  }
}

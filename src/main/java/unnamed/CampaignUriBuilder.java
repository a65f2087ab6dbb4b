/*
 * Rebuilds a URL string into a Uri and appends fixed campaign tracking query parameters.
 */
package unnamed;

import android.net.Uri;

public final class CampaignUriBuilder {

  public static Uri buildCampaignUri(String url) {
    Uri.Builder uriBuilder = new Uri.Builder();
    String[] splittedUri = url.split("/");

    if (splittedUri.length > 0) {
      uriBuilder.scheme(splittedUri[0].substring(0, splittedUri[0].length() - 1));
    }
    if (splittedUri.length >= 3) {
      uriBuilder.authority(splittedUri[2]);
    }
    if (splittedUri.length >= 4) {
      for (int i = 3; i < splittedUri.length; i++) {
        String segment = splittedUri[i];
        // Only the last piece can hold '?' or '#'. The fragment is cut off first because it
        // follows the query, so "b?q#f" yields fragment f, query q and path segment b.
        if (i == splittedUri.length - 1) {
          int fragmentIndex = segment.indexOf('#');
          if (fragmentIndex >= 0) {
            uriBuilder.encodedFragment(segment.substring(fragmentIndex + 1));
            segment = segment.substring(0, fragmentIndex);
          }
          int queryIndex = segment.indexOf('?');
          if (queryIndex >= 0) {
            uriBuilder.encodedQuery(segment.substring(queryIndex + 1));
            segment = segment.substring(0, queryIndex);
          }
        }
        uriBuilder.appendPath(segment);
      }
    }
    return uriBuilder.appendQueryParameter("utm_campaign", "my-autoco-app")
        .appendQueryParameter("utm_medium", "mobile-app")
        .appendQueryParameter("utm_source", "mobile-app")
        .appendQueryParameter("ORIGIN", "Oneapp")
        .appendQueryParameter("CONTEXT", "One-my-autoco-app")
        .build();
  }
}

package unnamed;

import android.net.Uri;

public final class UriParser {

  public static Uri parse(String url) {
    return Uri.parse(url.trim());
  }

  /**
   * The address with its scheme in lower case, and https where it has none or plain http.
   */
  public static Uri normalize(Uri uri) {
    String scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
    if (scheme == null) {
      return Uri.parse("https://" + uri.toString());
    }
    return uri.buildUpon().scheme("http".equals(scheme) ? "https" : scheme).build();
  }

  public static Uri createLeadFormUri(String url) {
    // The leadformName parameter is appended before the campaign parameters.
    Uri.Builder builder = parseUriBuilder(url);
    builder.appendQueryParameter("leadformName", "HELIOS-F6-APVA");
    return addCampaignParams(builder);
  }

  public static Uri addCampaignParams(Uri.Builder builder) {
    return builder.appendQueryParameter("utm_campaign", "my-autobrand-app")
            .appendQueryParameter("utm_medium", "mobile-app")
            .appendQueryParameter("utm_source", "mobile-app")
            .appendQueryParameter("ORIGIN", "Oneapp")
            .appendQueryParameter("CONTEXT", "One-my-autobrand-app")
            .build();
  }

  public static Uri.Builder parseUriBuilder(String url) {
    Uri.Builder uriBuilder = new Uri.Builder();
    // get an array with all the segments
    String[] uriSegments = url.split("/");
    // add the scheme (the first segment without its trailing ':')
    if (uriSegments.length > 0) {
      uriBuilder.scheme(uriSegments[0].substring(0, uriSegments[0].length() - 1));
    }
    // the 3rd segment is the host
    if (uriSegments.length >= 3) {
      uriBuilder.authority(uriSegments[2]);
    }
    // from 4th segment, all the remaining segments are the path
    if (uriSegments.length >= 4) {
      for (int i = 3; i < uriSegments.length; i++) {
        uriBuilder.appendPath(uriSegments[i]);
      }
    }
    return uriBuilder;
  }

}

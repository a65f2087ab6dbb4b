/*
 * Loads an image URL into an ImageView with Glide, using a cross-fade and an optional placeholder
 * that also serves as the error image. A null or empty URL skips Glide: the placeholder is set
 * directly, or the view is hidden when there is none. A ProgressBar, if given, is hidden once the
 * load succeeds or fails, or at once when there is nothing to load.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.accenture.myrenault.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoader extends BaseUtils {

  @Deprecated
  public static void loadImage(Context context, ImageView imageView, String url, ProgressBar progressBar) {
    // Always passes the fixed no-car placeholder, so the image is never hidden here.
    loadImageWithPlaceholder(context, imageView, url, progressBar, R.drawable.placeholder_no_car);
  }

  @Deprecated
  public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, ProgressBar progressBar,
      @Nullable Integer placeHolderId) {
    if (url != null && !url.isEmpty()) {
      loadWithGlide(context, progressBar, placeHolderId, imageView, url);
    } else if (placeHolderId != null) {
      imageView.setImageResource(placeHolderId);
    } else {
      imageView.setVisibility(View.GONE);
    }
    // Only the no-URL path hides the bar here, as GONE; when Glide runs, the listener hides it
    // later as INVISIBLE, which keeps its space.
    if ((url == null || url.isEmpty()) && progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  private static void loadWithGlide(Context context, final ProgressBar progressBar,
      @Nullable final Integer placeHolderId, ImageView imageView, String url) {

    RequestManager glideRequests = Glide.with(context);

    RequestListener requestListener = new RequestListener() {
      @Override
      public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target target,
          final boolean isFirstResource) {
        if (progressBar != null) {
          progressBar.setVisibility(View.INVISIBLE);
        }
        // Returning false lets Glide go on with its own handling, so the error drawable is still
        // shown on failure.
        return false;
      }

      @Override
      public boolean onResourceReady(final Object resource, final Object model, final Target target,
          final DataSource dataSource, final boolean isFirstResource) {
        if (progressBar != null) {
          progressBar.setVisibility(View.INVISIBLE);
        }
        return false;
      }
    };
    RequestOptions options = new RequestOptions();

    if (placeHolderId != null) {
      // The same drawable is used while loading and after a failed load.
      options.placeholder(placeHolderId).error(placeHolderId);
    }

    // The options are set as the request manager's defaults before this load, so the placeholder
    // and error take effect for it.
    glideRequests.setDefaultRequestOptions(options).load(url).transition(DrawableTransitionOptions.withCrossFade())
        .listener(requestListener)
        .into(imageView);
  }

}

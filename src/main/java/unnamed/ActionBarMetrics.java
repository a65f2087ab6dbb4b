package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R;

public final class ActionBarMetrics {

  public Context mContext;

  public static ActionBarMetrics of(Context context) {
    return new ActionBarMetrics(context);
  }

  private ActionBarMetrics(Context context) {
    mContext = context;
  }

  /**
   * Returns a size bucket from 2 to 5 derived from the current screen dimensions.
   */
  public final int getScreenSizeBucket() {
    // Values are in dp, taken from the current configuration.
    final Configuration config = mContext.getResources().getConfiguration();
    final int width = config.screenWidthDp;
    final int height = config.screenHeightDp;
    final int small = config.smallestScreenWidthDp;

    // The width or smallest width over 600 already covers the two larger combined checks, so those
    // never decide the result. Example: 320x800 gives 2, 411x731 gives 3, 540x960 gives 4.
    if (small > 600 || width > 600 || (width > 960 && height > 720) || (width > 720 && height > 960)) {
      return 5;
    } else if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) {
      return 4;
    } else if (width >= 360) {
      return 3;
    } else {
      return 2;
    }
  }

  /**
   * Indicates whether the current action bar should use embedded tabs.
   */
  public final boolean isActionBarEmbedded() {
    return mContext.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
  }

  /**
   * Returns the height of the current action bar.
   */
  public final int getActionBarHeight() {
    final TypedArray a = mContext.obtainStyledAttributes(null,
        R.styleable.ActionBar,
        R.attr.actionBarStyle,
        0);

    // Returns 0 when the style defines no height.
    int actionBarHeight = a.getLayoutDimension(R.styleable.ActionBar_height, 0);
    Resources res = mContext.getResources();
    if (!isActionBarEmbedded()) {
      // Without embedded tabs the height is capped at the stacked maximum
      actionBarHeight = Math.min(actionBarHeight, res.getDimensionPixelSize(
          R.dimen.abc_action_bar_stacked_max_height));
    }
    // The typed array is recycled before returning and must not be used afterwards.
    a.recycle();
    return actionBarHeight;
  }

  /**
   * Indicates whether the context targets an SDK older than 14.
   */
  public final boolean targetsLegacySdk() {
    // Compares against SDK level 14.
    return mContext.getApplicationInfo().targetSdkVersion < 14;
  }

  /**
   * Returns the max width for a stacked tab.
   */
  public final int getTabMaxWidth() {
    return mContext.getResources().getDimensionPixelSize(
        R.dimen.abc_action_bar_stacked_tab_max_width);
  }
}

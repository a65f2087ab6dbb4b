/*
 * Dagger factory kept as a single shared instance. Each get call builds a new
 * SnackbarMessageManager, so no two callers share one.
 */
package unnamed;

public final class SnackbarMessageManagerProvider implements dagger.internal.Factory<SnackbarMessageManager> {
  private static final SnackbarMessageManagerProvider INSTANCE = new SnackbarMessageManagerProvider();

  public static SnackbarMessageManagerProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public SnackbarMessageManager get() {
    return new SnackbarMessageManager();
  }

}

/*
 * Base for detectors that run FrameInput requests through a Runner, tying the runner's lifecycle
 * to the app's ResourceManager registry: construction registers it, close unregisters it, and
 * finalization calls close.
 */
package unnamed;

import dagger.internal.Preconditions;

import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.io.IOException;

/**
 * The vision detector.
 *
 * @param <TDetectionResult> The type of the returned result.
 */
public class VisionDetector<TDetectionResult> implements Closeable {

  /** The detection runner */
  public final Runner<TDetectionResult, FrameInput> runner;

  public final ResourceManager manager;

  protected VisionDetector(
      FirebaseApp app,
      Runner<TDetectionResult, FrameInput> runner) {
    Preconditions.checkNotNull(app, "FirebaseApp must not be null");
    Preconditions.checkNotNull(app.getName(), "Firebase app name must not be null");
    this.runner = runner;
    this.manager = ResourceManager.getInstance(app);
    // A runner with no lifecycle returns null and is simply not registered.
    Lifecycle lifecycle = runner.getLifecycle();
    if (lifecycle != null) {
      manager.registry.register(lifecycle);
    }
  }

  /**
   * Lets a detector that was never closed still unregister when collected; super.finalize sits in
   * finally so it runs even if close throws.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      close();
    } finally {
      super.finalize();
    }
  }

  /** Closes the detector and frees resources. */
  @Override
  public void close() throws IOException {
    // Mirrors the constructor, unregistering the same lifecycle that was registered.
    Lifecycle lifecycle = runner.getLifecycle();
    if (lifecycle != null) {
      manager.registry.unregister(lifecycle);
    }
  }
}

package unnamed;

import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.io.IOException;

/** The cloud feature base class. */
public abstract class CloudDetector<ResultType> implements Closeable {

  /** FirebaseApp */
  protected FirebaseApp app;

  /** {@link CloudDetectorRunner} */
  CloudDetectorRunner runner;

  /**
   * Passed unchanged into every ImageRequest built by a subclass.
   */
  ImageContext imageContext;

  Feature feature;

  ResourceManager manager;

  /** Closes this {@link CloudDetector} and frees resources. */
  @Override
  public void close() throws IOException {
    // Does nothing; subclasses that hold resources must override this.
    return;
  }

  /** Convert the CloudResponse to ResultType. */
  protected abstract ResultType parseResponse(CloudResponse response);
}

package unnamed;

import com.google.firebase.ml.common.FirebaseMLException;

import java.util.concurrent.TimeUnit;

/** Cloud detector runner interacts with a API client to execute the cloud request from the API. */
public final class CloudDetectorRunner implements Runner, Lifecycle {

  /** {@link ApiClient} */
  private ApiClient apiClient;

  /** {@link CloudDetector} */
  private CloudDetector detector;

  /** {@link RequestConverter} */
  private RequestConverter requestConverter;

  @Override
  public final Lifecycle getLifecycle() {
    return this;
  }

  /** Checks the Google Play Services availability. */
  @Override
  public final void checkAvailability() throws FirebaseMLException {
    // A null client skips the check entirely, so availability only fails on a reported non-success
    // connection.
    if (apiClient != null
        && apiClient.blockingConnect(TimeUnit.SECONDS) != ConnectionCodes.SUCCESS) {
      throw new FirebaseMLException(
          "Failed to contact Google Play services", FirebaseMLException.UNAVAILABLE);
    }
  }

  /** Closes resources. */
  @Override
  public final void release() {
    if (apiClient != null) {
      // Only disconnects; the client field is kept, so release can be called again.
      apiClient.disconnect();
    }
  }

  /** Runs the task Google Cloud API request. */
  @Override
  public final Object run(Request request) throws FirebaseMLException {
    // Throws ClassCastException for any request that is not an ImageRequest.
    ImageRequest imageRequest = (ImageRequest) request;
    // The converter result goes straight to the detector's parser; failures surface from either
    // step.
    return detector.parseResponse(requestConverter.convert(imageRequest));
  }
}

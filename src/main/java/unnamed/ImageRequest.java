package unnamed;

import java.util.List;

/** An image request handled by the API. */
public final class ImageRequest implements Request {

  /** Raw image bytes. */
  public final byte[] data;

  /** Requested Google Cloud API detection features. */
  public final List<Feature> features;

  /** Context of the image. */
  public final ImageContext imageContext;

  /**
   * The arguments are stored as given, without null checks or copies.
   */
  public ImageRequest(
      byte[] data,
      List<Feature> features,
      ImageContext imageContext) {
    this.data = data;
    this.features = features;
    this.imageContext = imageContext;
  }
}

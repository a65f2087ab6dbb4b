package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * The image utility.
 */
public final class ImageUtils {

  private static final ImageUtils instance = new ImageUtils();

  private ImageUtils() {}

  public static ImageUtils getInstance() {
    return instance;
  }

  /**
   * Converts a ByteBuffer to a byte array.
   *
   * @param byteBuffer the buffer containing the image bits
   * @return the byte array containing image data
   */
  public static byte[] toByteArray(ByteBuffer byteBuffer) {
    ((Buffer) byteBuffer).rewind();
    // Copies from 0 to the limit after rewinding, ignoring the original position; the position
    // ends at the limit.
    byte[] out = new byte[byteBuffer.limit()];
    byteBuffer.get(out, 0, out.length);
    return out;
  }

  /**
   * Encodes an NV21 byte array into the JPEG format.
   *
   * @param data The input raw data.
   * @param width the width of the original image
   * @param height the height of the original image
   * @return the data encoded to JPEG
   */
  public static byte[] encodeYuvToJpeg(byte[] data, int width, int height) {
    YuvImage yuvImage =
        new YuvImage(data, ImageFormat.NV21, width, height, null);
    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
      // Quality 100 with a rect covering the whole image.
      yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
      return stream.toByteArray();
    } catch (IOException e) {
      // A stream failure yields null rather than an exception, so callers must check.
      return null;
    }
  }

  public static byte[] encodeBitmapToJpeg(Bitmap bitmap) {
    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      return stream.toByteArray();
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Converts the YUV_420_888 planes of an {@link Image} instance to a {@link ByteBuffer} in NV21
   * image format.
   *
   * @param planes the planes to convert
   * @param width the width of the original image
   * @param height the height of the original image
   * @return a buffer containing the image bits in NV21 format
   */
  public static ByteBuffer planesToNv21(Image.Plane[] planes, int width, int height) {
    int imageSize = width * height;
    // NV21 needs one full luma plane plus a quarter-size interleaved VU block, e.g. 4x4 gives 16 +
    // 8 = 24 bytes.
    byte[] nv21Array = new byte[imageSize / 4 * 2 + imageSize];
    ByteBuffer uPlane = planes[1].getBuffer();
    ByteBuffer vPlane = planes[2].getBuffer();

    // Adjust buffer limit so that it ends at the last item in each array.
    int originalVPos = vPlane.position();
    // Holds the U limit, not a position, despite the name.
    int originalUPos = uPlane.limit();

    ((Buffer) vPlane).position(originalVPos + 1);
    ((Buffer) uPlane).limit(originalUPos - 1);

    // Check if the buffers are interleaved
    boolean interleaved = (vPlane.remaining() == 2 * width * height / 4 - 2)
        && (vPlane.compareTo(uPlane) == 0);

    // Restore position and limit
    ((Buffer) vPlane).position(originalVPos);
    ((Buffer) uPlane).limit(originalUPos);

    // Interleaved means V shifted by one byte matches U, so the V and U buffers overlap in one VU
    // sequence.
    if (interleaved) {
      // Fill in the array.
      planes[0].getBuffer().get(nv21Array, 0, imageSize);
      // Copy the first Vu pair
      vPlane.get(nv21Array, imageSize, 1);
      // After the first V byte, the rest of the interleaved chroma is read from U, which already
      // alternates U and V.
      uPlane.get(nv21Array, imageSize + 1, (2 * width * height / 4) - 1);
    } else {
      // Luma is copied densely with stride 1.
      copyPlane(planes[0], width, height, nv21Array, 0, 1);
      // U goes to odd chroma slots and V to even ones, giving NV21's VU order.
      copyPlane(planes[1], width, height, nv21Array, imageSize + 1, 2);
      copyPlane(planes[2], width, height, nv21Array, imageSize, 2);
    }
    return ByteBuffer.wrap(nv21Array);
  }

  /**
   * Copies the image bytes from the provided plane to the byte array, skipping bytes according to
   * the pixel and row strides of the plane.
   *
   * @param plane the plane to read bytes from
   * @param width the width of the original image
   * @param height the height of the original image
   * @param out the array to write bytes into
   * @param offset the offset into the array to copy to
   * @param pixelStride the distance between bytes written to the array
   */
  private static void copyPlane(
      Image.Plane plane, int width, int height, byte[] out, int offset, int pixelStride) {
    ByteBuffer planeBuffer = plane.getBuffer();
    int bufferPos = planeBuffer.position();
    int rowStride = plane.getRowStride();

    // Rounds up because the last row may lack its row padding, e.g. 1000 remaining bytes at stride
    // 256 gives 4 rows.
    int rows = (planeBuffer.remaining() + rowStride - 1) / rowStride;
    // Derives the bytes per row from the plane's subsampling, e.g. width 8, height 8, 4 rows gives
    // 4.
    int lineSize = width / (height / rows);

    int pos = 0;

    // Copy the bytes from the buffer. Advance based on the row and pixel stride.
    for (int row = 0; row < rows; row++) {
      int srcPos = pos;
      for (int col = 0; col < lineSize; col++) {
        out[offset] = planeBuffer.get(srcPos);
        offset += pixelStride;
        // The source advances by the plane's pixel stride while the output advances by the
        // requested stride.
        srcPos += plane.getPixelStride();
      }
      // Rows start at multiples of the row stride, skipping any padding bytes.
      pos += rowStride;
    }
    ((Buffer) planeBuffer).position(bufferPos);
  }

  /**
   * Keeps the luma block (the first four sixths) of a YUV 4:2:0 byte array and interleaves the two
   * planar chroma blocks that follow it.
   */
  public static byte[] reorderYuvBytes(byte[] data) {
    // One sixth of a 4:2:0 buffer is one chroma plane; luma is four of these.
    int offset = data.length / 6;
    byte[] yuv = new byte[data.length];
    int offset2 = (offset << 2);
    System.arraycopy(data, 0, yuv, 0, offset2);
    for (int i = 0; i < offset << 1; i++) {
      // Even i take from the first chroma block, odd i from the second, each at index i/2.
      yuv[offset2 + i] = data[(i & 1) * offset + offset2 + (i >> 1)];
    }
    return yuv;
  }
}

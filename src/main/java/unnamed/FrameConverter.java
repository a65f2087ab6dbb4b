/*
 * Describes a frame as a proto that records only its pixel format and byte size, never the pixel
 * data itself.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.os.Build;

import com.google.android.gms.internal.firebase_ml.zzgh;

/** Frame input converter. */
public final class FrameConverter {

  /** Converts the FrameInput to the zzgh.zzp proto. */
  public static zzgh.zzp toFrameProto(FrameInput input) {
    zzgh.zzp.zzb format;
    int size;
    // A bitmap takes precedence, so metadata is read only for buffer-backed frames.
    if (input.frame.bitmap != null) {
      format = zzgh.zzp.zzb.BITMAP;
      // From API 19 the allocation size is used, which can exceed getByteCount for a reused
      // bitmap.
      size =
          (Build.VERSION.SDK_INT >= 19
              ? input.frame.bitmap.getAllocationByteCount()
              : input.frame.bitmap.getByteCount());
    } else {
      // Only NV16, NV21 and YV12 are mapped; every other format is logged as UNKNOWN_FORMAT.
      switch (input.frame.metadata.format) {
        case ImageFormat.NV16:
          format = zzgh.zzp.zzb.NV16;
          break;
        case ImageFormat.NV21:
          format = zzgh.zzp.zzb.NV21;
          break;
        case ImageFormat.YV12:
          format = zzgh.zzp.zzb.YV12;
          break;
        default:
          format = zzgh.zzp.zzb.UNKNOWN_FORMAT;
          break;
      }
      // Capacity counts the whole buffer, whatever its position or limit.
      size = input.frame.getBuffer().capacity();
    }
    return (zzgh.zzp) zzgh.zzp.a_5().a(format).a(size).c();
  }
}

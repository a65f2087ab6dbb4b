/*
 * Picks an H.264 encoder on the device and derives a capture size that fits its largest supported
 * width and height, keeping the screen density alongside. The constructor gets the encoder through
 * a cached lookup, reads its video capabilities, and hands the screen size plus those limits to a
 * helper that returns the bounded dimensions.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.instabug.library.internal.video.InstabugVideoUtils;

public final class VideoEncodeConfig {

    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    private MediaCodecInfo codecInfo;
    final int width;
    final int height;
    final String codecName;
    final int screenDensity;

    public VideoEncodeConfig(int screenWidth, int screenHeight, int screenDensity) {
        super();

        double videoDimen[];

        // When no encoder reports the type, findEncoder yields null, so this call throws
        // NullPointerException before any field is set.
        MediaCodecInfo.VideoCapabilities capabilities = getCodecInfo().getCapabilitiesForType(MIME_TYPE).getVideoCapabilities();

        // Scale the requested size down to what the encoder supports
        videoDimen = InstabugVideoUtils.getDimensInBounded(screenWidth, screenHeight, capabilities.getSupportedWidths().getUpper(), capabilities.getSupportedHeights().getUpper());

        // The cast truncates the helper's doubles toward zero, so 719.6 becomes 719.
        this.width = (int) videoDimen[0];
        this.height = (int) videoDimen[1];
        this.codecName = getCodecInfo().getName();
        this.screenDensity = screenDensity;
    }

    /**
     * Caching lets the constructor's two calls share one scan of the codec list.
     */
    private MediaCodecInfo getCodecInfo() {
        if (codecInfo == null) {
            codecInfo = findEncoder(MIME_TYPE);
        }
        return codecInfo;
    }

    @Override
    public final String toString() {
        return "VideoEncodeConfig{" +
                "width=" + width +
                ", height=" + height +
                ", bitrate=" + 8000000 +
                ", framerate=" + 30 +
                ", iframeInterval=" + 5 +
                ", codecName='" + codecName + '\'' +
                ", mimeType='" + MIME_TYPE + '\'' +
                '}';
    }

    private static MediaCodecInfo findEncoder(String mimeType) {
        // Returns the first encoder in list order whose capability lookup succeeds; an
        // IllegalArgumentException means the type is unsupported and the scan continues.
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            try {
                if (codecInfo.getCapabilitiesForType(mimeType) != null) {
                    return codecInfo;
                }
            } catch (IllegalArgumentException unsupportedType) {
                // unsupported
            }
        }
        return null;
    }
}

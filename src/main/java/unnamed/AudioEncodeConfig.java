/*
 * Holds the codec name that selects the AAC encoder, fixed by the no-argument constructor, and
 * reports the intended audio parameters in toString.
 */
package unnamed;

import android.media.MediaCodecInfo;

/**
 * Audio MediaCodec param for AAC encoding
 */
public final class AudioEncodeConfig {

	/**
	 * These constants are read only by toString; AacEncoder builds its MediaFormat from its own
	 * copies, so changing a value here does not change the encoding.
	 */
	private static final String MIME_TYPE = "audio/mp4a-latm";
	private static final int SAMPLE_RATE = 44100;
	private static final int BITRATE = 80000;
	private static final int CHANNEL_COUNT = 2;
	private static final int PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
	final String codecName;

	public AudioEncodeConfig() {
	    codecName = "OMX.google.aac.encoder";
	}
	@Override
	public String toString() {
        return "AudioEncodeConfig{" +
                "codecName='" + codecName + '\'' +
                ", mimeType='" + MIME_TYPE + '\'' +
                ", bitRate=" + BITRATE +
                ", sampleRate=" + SAMPLE_RATE +
                ", channelCount=" + CHANNEL_COUNT +
                ", profile=" + PROFILE +
                '}';
	}
}

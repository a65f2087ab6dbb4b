/*
 * Configures an AAC encoder: the codec name from an AudioEncodeConfig goes to the MediaEncoder
 * superclass, and createMediaFormat builds the audio format from this class's own constants.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * AAC encoder
 */
final class AacEncoder extends MediaEncoder {
	/**
	 * The constructor reads only this config's codecName, and createMediaFormat takes its values
	 * from the constants below instead.
	 */
	private final AudioEncodeConfig config;

	AacEncoder(final AudioEncodeConfig config) {
		super(config.codecName);
		this.config = config;
	}
	@Override
	protected MediaFormat createMediaFormat() {
	    // The result is stereo AAC-LC at 44100 Hz and 80000 bits per second.
	    final MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, CHANNEL_COUNT);
	    format.setInteger(MediaFormat.KEY_AAC_PROFILE, PROFILE);
	    format.setInteger(MediaFormat.KEY_BIT_RATE, BITRATE);
	    return format;
	}
	private static final String MIME_TYPE = "audio/mp4a-latm";
	private static final int SAMPLE_RATE = 44100;
	private static final int BITRATE = 80000;
	private static final int CHANNEL_COUNT = 2;
	private static final int PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
}

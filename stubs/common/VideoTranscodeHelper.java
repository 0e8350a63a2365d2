// Stand-in for the host app's video transcoder, a device: it re-encodes nothing; it tells which files must be
// re-encoded (those over the send size limit) and the bitrate a quality step gives.
package common;

import java.io.File;

public class VideoTranscodeHelper {
    private static final VideoTranscodeHelper INSTANCE = new VideoTranscodeHelper();

    public static VideoTranscodeHelper getInstance() { return INSTANCE; }

    public boolean needsTranscode(byte mediaType, File file) {
        return file.length() > MediaConfig.getMaxVideoSizeMb() * 1048576L;
    }

    // Bits per pixel and second: half a bit for each quality step.
    public static float getBitsPerPixel(int width, int height, long durationMs, int quality) { return quality / 2.0F; }
}

// Stand-in for the host app's video metadata: size, duration and rotation read from the file.
package common;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class VideoInfo {
    public final int width;
    public final int height;
    public final int rotation;
    public final long durationMs;

    public VideoInfo(File file) throws InvalidVideoException {
        FrameMetadataRetriever retriever = new FrameMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String degrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotation = degrees == null ? 0 : Integer.parseInt(degrees);
        } catch (RuntimeException e) {
            throw new InvalidVideoException(file.getPath(), e);
        } finally {
            retriever.release();
        }
    }

    public boolean isRotated() { return rotation == 90 || rotation == 270; }

    // A readable video (known size and duration) can be re-encoded, as a video or as a GIF.
    public boolean canTranscode(byte mediaType) { return width > 0 && height > 0 && durationMs > 0; }
}

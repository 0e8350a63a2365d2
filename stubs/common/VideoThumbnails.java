// Stand-in for the host app's video thumbnails: a frame read from the file (a negative time: any frame it picks).
package common;

import android.graphics.Bitmap;

import java.io.File;

public class VideoThumbnails {
    public static Bitmap createThumbnail(File file, long timeUs) {
        FrameMetadataRetriever retriever = new FrameMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.getFrameAtTime(timeUs);
        } finally {
            retriever.release();
        }
    }
}

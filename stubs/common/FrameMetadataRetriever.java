// Stand-in for the host app's metadata retriever: the platform one, released without a checked exception.
package common;

import android.media.MediaMetadataRetriever;

import com.lanvedor.util.Log;

import java.io.IOException;

public class FrameMetadataRetriever extends MediaMetadataRetriever {
    @Override
    public void release() {
        try {
            super.release();
        } catch (IOException e) {
            Log.w("framemetadataretriever/release", e);
        }
    }
}

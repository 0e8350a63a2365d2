package common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.minerix.gallerypicker.VideoPreviewFragment;

/** As the shared element flies in, the player shows the preview frame as its background, until playback clears it. */
public class TransitionStartCallback implements Runnable {
    private final VideoPreviewFragment fragment;

    public TransitionStartCallback(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bitmap frame = fragment.getPreviewBitmap();
        // Without a frame, the background stays as it is.
        if (frame != null) {
            // Needs videoPlayer to be set at this point.
            fragment.videoPlayer.getView().setBackground(new BitmapDrawable(fragment.getResources(), frame));
        }
    }
}

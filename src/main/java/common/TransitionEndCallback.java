package common;

import com.minerix.gallerypicker.VideoPreviewFragment;
import com.minerix.videoplayback.VideoSurfaceView;

/** When the shared element has landed, the page shows its content, if it still shows this surface. */
public class TransitionEndCallback implements Runnable {
    private final VideoPreviewFragment fragment;
    private final VideoSurfaceView surfaceView;

    public TransitionEndCallback(VideoPreviewFragment fragment, VideoSurfaceView surfaceView) {
        this.fragment = fragment;
        this.surfaceView = surfaceView;
    }

    @Override
    public void run() {
        VideoPlayer player = fragment.videoPlayer;
        // The player may show another surface by now; in that case the content stays hidden.
        if (player != null && player.getView() == surfaceView) {
            fragment.showContent();
        }
    }
}

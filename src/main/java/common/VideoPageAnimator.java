package common;

import com.minerix.gallerypicker.VideoPreviewFragment;

/** The animator the composer gets for a video page. */
public class VideoPageAnimator extends PageAnimator {
    /**
     * Public so the composer can reach the page.
     */
    public final VideoPreviewFragment fragment;

    public VideoPageAnimator(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }
}

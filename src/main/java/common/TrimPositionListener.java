package common;

import com.minerix.VideoTimelineView;
import com.minerix.gallerypicker.VideoPreviewFragment;

/** The position marker of the timeline was dragged: the player shows the frame there. */
public class TrimPositionListener implements VideoTimelineView.PositionListener {
    private final VideoPreviewFragment fragment;

    public TrimPositionListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(long positionMs) {
        // A cast to int fits positions up to about 24.8 days.
        fragment.videoPlayer.seekTo((int) positionMs);
    }
}

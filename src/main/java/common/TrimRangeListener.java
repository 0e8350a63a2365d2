package common;

import com.minerix.VideoTimelineView;
import com.minerix.gallerypicker.VideoPreviewFragment;

/** The trim handles moved: the page keeps the new range, re-estimates the size and shows the frame at the moved handle. */
public class TrimRangeListener implements VideoTimelineView.RangeListener {
    private final VideoPreviewFragment fragment;

    public TrimRangeListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(long startMs, long endMs) {
        // Compared before the overwrite below; after it the two would always be equal.
        boolean startMoved = startMs != fragment.trimStartMs;
        fragment.trimStartMs = startMs;
        fragment.trimEndMs = endMs;
        fragment.updateEstimatedSize();
        // Shows the frame at the moved handle: moving only the end to 8000 seeks to 8000. When
        // both moved, the start wins.
        fragment.videoPlayer.seekTo((int) (startMoved ? startMs : endMs));
    }
}

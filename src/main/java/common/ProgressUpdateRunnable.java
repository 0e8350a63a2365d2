package common;

import com.minerix.VideoTimelineView;
import com.minerix.gallerypicker.VideoPreviewFragment;

/**
 * While the video plays, moves the timeline's position with it every 50 ms. At the end of the trim range a GIF starts
 * over from the trim start and a video pauses.
 */
public class ProgressUpdateRunnable implements Runnable {
    private final VideoPreviewFragment fragment;

    public ProgressUpdateRunnable(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VideoPlayer player = fragment.videoPlayer;
        // Stops rescheduling once playback pauses or the player is gone; playback has to post it
        // again.
        if (player == null || !player.isPlaying()) {
            return;
        }
        // Clamped so the marker never passes the trim end.
        long position = Math.min(player.getCurrentPosition(), fragment.trimEndMs);
        VideoTimelineView timeline = fragment.timelineView;
        timeline.positionMs = position;
        timeline.invalidate();
        if (position >= fragment.trimEndMs) {
            if (!fragment.sendAsGif) {
                fragment.pauseVideo();
                return;
            }
            // A GIF loops: it seeks back to the trim start and keeps being scheduled.
            player.seekTo((int) fragment.trimStartMs);
        }
        // Posted on the player's view, so each run is on the UI thread.
        player.getView().postDelayed(this, 50L);
    }
}

package common;

import com.minerix.gallerypicker.VideoPreviewFragment;

/** Once the video is ready, the enter transition postponed for the page opened first may run. */
public class VideoPlayerListener implements VideoPlayer.Listener {
    private final VideoPreviewFragment fragment;

    public VideoPlayerListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        // The activity must implement MediaPreviewHost; otherwise this throws ClassCastException.
        MediaPreviewHost host = (MediaPreviewHost) fragment.getActivity();
        // Only the page opened first postponed the transition; mediaUri must not be null.
        if (fragment.mediaUri.equals(host.getInitialUri())) {
            fragment.getActivity().startPostponedEnterTransition();
        }
    }
}

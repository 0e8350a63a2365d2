package common;

import android.view.View;

import com.minerix.gallerypicker.VideoPreviewFragment;

/** A click on the play button of a video page starts or pauses its video. */
public class PlayButtonClickListener implements View.OnClickListener {
    private final VideoPreviewFragment fragment;

    public PlayButtonClickListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The same toggle a tap on the video uses, so both stay in step.
        fragment.togglePlayback();
    }
}

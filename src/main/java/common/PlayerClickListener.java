package common;

import android.view.View;

import com.minerix.gallerypicker.VideoPreviewFragment;

/** A tap on the video itself starts or pauses it, as the play button does. */
public class PlayerClickListener implements View.OnClickListener {
    private final VideoPreviewFragment fragment;

    public PlayerClickListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Shares the toggle with the play button.
        fragment.togglePlayback();
    }
}

package common;

import android.view.View;

import com.minerix.R;
import com.minerix.gallerypicker.VideoPreviewFragment;

/** The GIF toggle switches between sending the video as a video and as a GIF, and shows the size that gives. */
public class GifToggleClickListener implements View.OnClickListener {
    private final VideoPreviewFragment fragment;

    public GifToggleClickListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Flipped first, so the icon and the size estimate both follow the new mode.
        fragment.sendAsGif = !fragment.sendAsGif;
        fragment.gifToggle.setImageResource(fragment.sendAsGif ? R.drawable.ic_gif_on : R.drawable.ic_gif_off);
        // The estimate depends on the mode, so it is redone on every toggle.
        fragment.updateEstimatedSize();
    }
}

// Stand-in for the host app's video surface: a SurfaceView that keeps the size of the video it shows.
package com.minerix.videoplayback;

import android.content.Context;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {
    public int videoWidth;
    public int videoHeight;

    public VideoSurfaceView(Context context) { super(context); }
}

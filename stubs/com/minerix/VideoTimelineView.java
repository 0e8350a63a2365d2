// Stand-in for the host app's trim timeline under a video: it keeps the range, its limit, the play position and the
// listeners its handles call; it loads and draws no frames.
package com.minerix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class VideoTimelineView extends View {
    public File videoFile;
    public Bitmap[] frames;
    public AsyncTask frameLoaderTask;
    public long durationMs;
    public long startMs;
    public long endMs;
    public long maxDurationMs;
    public long positionMs;
    public int currentAction;
    public RangeListener rangeListener;
    public PositionListener positionListener;

    public VideoTimelineView(Context context, AttributeSet attrs) { super(context, attrs); }

    public interface RangeListener {
        void onRangeChanged(long startMs, long endMs);
    }

    public interface PositionListener {
        void onPositionChanged(long positionMs);
    }
}

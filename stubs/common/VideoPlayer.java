// Stand-in for the host app's video player, a device: it decodes nothing; it keeps its state (playing, position, looping),
// its position runs with the clock while playing, and it reports ready once prepared.
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.minerix.videoplayback.VideoSurfaceView;

import java.io.File;

public class VideoPlayer {
    public Listener listener;
    public boolean looping;
    private final VideoSurfaceView view;
    private boolean playing;
    private long position;
    private long startedAt;

    private VideoPlayer(Context context, boolean looping) {
        view = new VideoSurfaceView(context);
        this.looping = looping;
    }

    public static VideoPlayer create(Context context, File file, boolean looping) {
        VideoPlayer player = new VideoPlayer(context, looping);
        // Prepared on a later turn of the main loop, once its owner has set the listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player.listener != null) {
                player.listener.onReady();
            }
        });
        return player;
    }

    public View getView() { return view; }

    public boolean isPlaying() { return playing; }

    public int getCurrentPosition() {
        return (int) (playing ? position + SystemClock.uptimeMillis() - startedAt : position);
    }

    public void seekTo(int positionMs) {
        position = positionMs;
        startedAt = SystemClock.uptimeMillis();
    }

    public void start() {
        if (!playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void setLooping(boolean looping) { this.looping = looping; }

    // Nothing is decoded, so there is no current frame.
    public Bitmap getCurrentFrame() { return null; }

    public interface Listener {
        void onReady();
    }
}

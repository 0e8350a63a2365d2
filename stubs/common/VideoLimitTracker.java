// Stand-in for the host app's tracker of videos over the status limit: it counts what it is told.
package common;

public class VideoLimitTracker {
    private static final VideoLimitTracker INSTANCE = new VideoLimitTracker();
    public int exceededCount;

    public static VideoLimitTracker getInstance() { return INSTANCE; }

    public void onLimitExceeded() { exceededCount++; }
}

// Stand-in for the host app's media manager.
package common;

public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance() { return INSTANCE; }
}

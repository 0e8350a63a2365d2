// Stand-in for the host app's server-set media limits, at their default values.
package common;

public class MediaConfig {
    private static final MediaConfig INSTANCE = new MediaConfig();

    public static MediaConfig getInstance() { return INSTANCE; }

    public static int getMaxVideoSizeMb() { return 16; }

    public static long getMaxVideoDurationMs() { return 30000L; }
}

// Stand-in for the host app's playback in progress elsewhere (a voice note, another video): the one playing now.
package common;

public class PlaybackController {
    public static PlaybackController current;

    public void stop() {
        if (current == this) {
            current = null;
        }
    }
}

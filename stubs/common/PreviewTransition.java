// Stand-in for the host app's shared-element transition into the composer: when run, the page's start callback, then its end callback as it lands.
package common;

public class PreviewTransition {
    private Runnable startCallback;
    private Runnable endCallback;

    public void setCallbacks(Runnable startCallback, Runnable endCallback) {
        this.startCallback = startCallback;
        this.endCallback = endCallback;
    }

    public void run() {
        if (startCallback != null) {
            startCallback.run();
        }
        if (endCallback != null) {
            endCallback.run();
        }
    }
}

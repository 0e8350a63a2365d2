// Stand-in for the host's payments loader: loads on the main looper, then runs the callback.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PaymentsLoader {
    boolean initialized;
    boolean ready;

    public boolean isInitialized() { return initialized; }

    public boolean isReady() { return ready; }

    public void initialize(Context context, boolean reload, Runnable onReady) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            onReady.run();
        });
    }
}

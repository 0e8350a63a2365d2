// Stand-in for the host's UI thread handler.
package core;

import android.os.Handler;
import android.os.Looper;

public class GlobalUiHandler {
    static final GlobalUiHandler instance = new GlobalUiHandler();
    final Handler handler = new Handler(Looper.getMainLooper());

    public static GlobalUiHandler getInstance() { return instance; }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}

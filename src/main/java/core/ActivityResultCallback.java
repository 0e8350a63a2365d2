package core;

import android.app.Activity;

import com.lanvedor.util.Log;

/**
 * Answers the Bloks callback of one payments request on the screen's UI thread: "on_success" or
 * "on_failure".
 */
public class ActivityResultCallback implements PaymentResultCallback {
    final Activity activity;
    final AsyncActionCallback callback;

    public ActivityResultCallback(Activity activity, AsyncActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ProtocolNode response) {
        // The response isn't read; Bloks learns only success or failure.
        activity.runOnUiThread(() -> callback.onResult("on_success"));
    }

    @Override
    public void onFailure(PaymentError error) {
        // Logs the runtime class's simple name, e.g. "PAY: AcceptTosCallback failed: …".
        Log.w("PAY: " + getClass().getSimpleName() + " failed: " + error);
        activity.runOnUiThread(() -> callback.onResult("on_failure"));
    }
}

package core;

import android.content.Intent;

import com.minerix.payments.ui.MexicoPayBloksActivity;

/**
 * The browser came back with RESULT_OK, so the 3DS check was completed: stops listening for
 * payment events and answers the pending verify_card_3ds callback with "on_success".
 */
public class ThreeDsResultRunnable implements Runnable {
    final MexicoPayBloksActivity activity;

    public ThreeDsResultRunnable(MexicoPayBloksActivity activity, Intent data) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Listening stops first, so no later payment event can answer the same verification again.
        activity.eventBus.unregister(activity.eventListener);
        activity.threeDsRunnable = null;
        // Removing the entry ensures the callback is answered at most once. If nothing is pending,
        // nothing is answered.
        AsyncActionCallback pending = (AsyncActionCallback) activity.callbackRegistry.callbacks.remove("verify_card_3ds");
        if (pending != null) {
            pending.onResult("on_success");
        }
    }
}

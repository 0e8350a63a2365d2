package core;

import com.minerix.payments.ui.MexicoPayBloksActivity;

/** When payments update during the 3DS wait, the 3DS result is handled at once. */
public class ActivityPaymentEventListener implements PaymentEventListener {
    final MexicoPayBloksActivity activity;

    public ActivityPaymentEventListener(MexicoPayBloksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentsUpdated() {
        // Null when no 3DS wait is pending.
        Runnable pending = activity.threeDsRunnable;
        if (pending != null) {
            // Removed first so the delayed post doesn't run it a second time.
            activity.handler.removeCallbacks(pending);
            pending.run();
        }
    }
}

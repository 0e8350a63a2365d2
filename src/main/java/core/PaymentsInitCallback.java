package core;

import android.view.View;
import android.widget.ProgressBar;

/** Runs when the payments loader is ready: hides the progress bar and marks the screen ready. */
public class PaymentsInitCallback implements Runnable {
    final BasePayBloksActivity activity;
    final ProgressBar progressBar;

    public PaymentsInitCallback(BasePayBloksActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // The bar is hidden before ready is set, so a ready screen never still shows the loader.
        progressBar.setVisibility(View.GONE);
        activity.ready = true;
    }
}

package core;

import com.lanvedor.util.Log;

/** Answers send_kyc: "on_success" or "on_failure" (the answer already comes on the UI thread). */
public class SendKycCallback implements PaymentResultCallback {
    final AsyncActionCallback callback;

    public SendKycCallback(AsyncActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The response body is not read; only success is reported.
     */
    @Override
    public void onSuccess(ProtocolNode response) {
        callback.onResult("on_success");
    }

    @Override
    public void onFailure(PaymentError error) {
        // The error goes only to the log. The caller sees nothing but "on_failure".
        Log.w("PAY: send-kyc-data failed: " + error);
        callback.onResult("on_failure");
    }
}

package core;

import com.minerix.payments.ui.MexicoPayBloksActivity;

/** Once the KYC key is fetched, sends the KYC data with it; without a key send_kyc fails. */
public class KycKeyCallback implements ProviderKeyCallback {
    final MexicoPayBloksActivity activity;
    final String kycJson;
    final AsyncActionCallback callback;

    public KycKeyCallback(MexicoPayBloksActivity activity, String kycJson, AsyncActionCallback callback) {
        this.activity = activity;
        this.kycJson = kycJson;
        this.callback = callback;
    }

    @Override
    public void onKey(ProviderKey key) {
        // The key has to arrive first because sendKycData needs it. No KYC data is sent unless the
        // fetch succeeds.
        activity.sendKycData(key, kycJson, callback);
    }

    @Override
    public void onFailure(PaymentError error) {
        com.lanvedor.util.Log.w("PAY: KYC key fetch failed: " + error);
        // A failed key fetch reaches the caller the same way as a failed send_kyc, as
        // "on_failure".
        callback.onResult("on_failure");
    }
}

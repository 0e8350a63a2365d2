package core;

/** Answers get_kyc_status with the KYC state the server sent, or "on_failure". */
public class KycStatusCallback extends SendKycCallback {
    public KycStatusCallback(AsyncActionCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(ProtocolNode response) {
        // The state attribute is passed on as is. Failures use SendKycCallback's onFailure.
        callback.onResult(response.getAttributeValue("state"));
    }
}

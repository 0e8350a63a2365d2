// Stand-in for the host's Mexico task that sends a card's verification code or deposits again.
package core;

public class MexicoResendVerificationAction extends PaymentIqTask {
    public final String type;
    final String cvv;
    final String credentialId;
    final String nonce;

    public MexicoResendVerificationAction(GlobalUiHandler uiHandler, PaymentsConfig config, PaymentsStateManager state, PaymentStore store, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper,
            String type, String cvv, String credentialId, String nonce, PaymentResultCallback callback) {
        super(uiHandler, networkClient, requestHelper, callback);
        this.type = type;
        this.cvv = cvv;
        this.credentialId = credentialId;
        this.nonce = nonce;
    }

    @Override
    ProtocolNode request() {
        return ProtocolNode.account("mx-resend-verification", null, "verification-type", type, "credential-id", credentialId, "cvv", cvv, "nonce", nonce);
    }
}

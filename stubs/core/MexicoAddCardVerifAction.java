// Stand-in for the host's Mexico task that asks for a card's verification.
package core;

public class MexicoAddCardVerifAction extends PaymentIqTask {
    final String cvv;
    final String credentialId;
    final String nonce;

    public MexicoAddCardVerifAction(GlobalUiHandler uiHandler, PaymentsConfig config, PaymentsStateManager state, PaymentStore store, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper,
            String cvv, String credentialId, String nonce, PaymentResultCallback callback) {
        super(uiHandler, networkClient, requestHelper, callback);
        this.cvv = cvv;
        this.credentialId = credentialId;
        this.nonce = nonce;
    }

    @Override
    ProtocolNode request() {
        return ProtocolNode.account("mx-request-card-verification", null, "credential-id", credentialId, "cvv", cvv, "nonce", nonce);
    }
}

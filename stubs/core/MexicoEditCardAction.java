// Stand-in for the host's Mexico edit-card task.
package core;

public class MexicoEditCardAction extends PaymentIqTask {
    final String credentialId;
    final String cvv;
    final int month;
    final int year;

    public MexicoEditCardAction(GlobalUiHandler uiHandler, PaymentsConfig config, PaymentsStateManager state, PaymentStore store, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper,
            String credentialId, String cvv, int month, int year, PaymentResultCallback callback) {
        super(uiHandler, networkClient, requestHelper, callback);
        this.credentialId = credentialId;
        this.cvv = cvv;
        this.month = month;
        this.year = year;
    }

    @Override
    ProtocolNode request() {
        return ProtocolNode.account("mx-edit-card", null, "credential-id", credentialId, "cvv", cvv, "expiry-month", String.valueOf(month), "expiry-year", String.valueOf(year));
    }
}

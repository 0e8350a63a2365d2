// Stand-in for the host's Mexico KYC action: the parts a KYC request is sent with.
package core;

public class MexicoKycAction {
    public final GlobalUiHandler uiHandler;
    public final PaymentNetworkClient networkClient;
    public final PaymentRequestHelper requestHelper;
    public final DeviceIdProvider deviceIdProvider = new DeviceIdProvider();

    public MexicoKycAction(GlobalUiHandler uiHandler, PaymentsStateManager state, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper) {
        this.uiHandler = uiHandler;
        this.networkClient = networkClient;
        this.requestHelper = requestHelper;
    }
}

// Stand-in for the host's Mexico card verification: carries the values and the callback.
package core;

public class MexicoVerifyCardAction {
    public final GlobalUiHandler uiHandler;
    public final PaymentNetworkClient networkClient;
    public final PaymentRequestHelper requestHelper;
    public final DeviceIdProvider deviceIdProvider = new DeviceIdProvider();
    public final String credentialId;
    public final String type;
    public final String code;
    public final String firstAmount;
    public final String secondAmount;
    public final PaymentResultCallback callback;

    public MexicoVerifyCardAction(GlobalUiHandler uiHandler, PaymentsStateManager state, PaymentStore store, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper,
            String credentialId, String type, String code, String firstAmount, String secondAmount, PaymentResultCallback callback) {
        this.uiHandler = uiHandler;
        this.networkClient = networkClient;
        this.requestHelper = requestHelper;
        this.credentialId = credentialId;
        this.type = type;
        this.code = code;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.callback = callback;
    }
}

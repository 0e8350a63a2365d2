// Stand-in for the host's payments response handler: the server's answer to one request.
package core;

public abstract class IqResponseHandler {
    public final GlobalUiHandler uiHandler;
    public final PaymentRequestHelper requestHelper;

    public IqResponseHandler(GlobalUiHandler uiHandler, PaymentRequestHelper requestHelper) {
        this.uiHandler = uiHandler;
        this.requestHelper = requestHelper;
    }

    public abstract void onResponse(ProtocolNode response);

    public abstract void onError(PaymentError error);
}

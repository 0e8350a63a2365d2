package core;

/** Hands the server's answer to a card verification to the verify action's callback. */
public class VerifyCardResponseHandler extends IqResponseHandler {
    final MexicoVerifyCardAction verifyAction;

    public VerifyCardResponseHandler(MexicoVerifyCardAction verifyAction, GlobalUiHandler uiHandler, PaymentRequestHelper requestHelper) {
        super(uiHandler, requestHelper);
        this.verifyAction = verifyAction;
    }

    @Override
    public void onResponse(ProtocolNode response) {
        // verifyAction.callback is read when the response arrives, not when the handler is built.
        verifyAction.callback.onSuccess(response);
    }

    @Override
    public void onError(PaymentError error) {
        // Errors go to the onFailure of that same callback.
        verifyAction.callback.onFailure(error);
    }
}

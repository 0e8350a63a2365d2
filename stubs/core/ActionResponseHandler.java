// Stand-in for the host's response handler of one payments action: hands the answer to its callback.
package core;

import com.lanvedor.util.Log;

public class ActionResponseHandler extends IqResponseHandler {
    final String action;
    final PaymentResultCallback callback;

    public ActionResponseHandler(GlobalUiHandler uiHandler, PaymentRequestHelper requestHelper, String action, PaymentResultCallback callback) {
        super(uiHandler, requestHelper);
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onResponse(ProtocolNode response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(PaymentError error) {
        Log.w("PAY: " + action + " error: " + error);
        callback.onFailure(error);
    }
}

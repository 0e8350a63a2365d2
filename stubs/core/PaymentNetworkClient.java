// Stand-in for the host's payments network client. The payments server is billing: every
// request is kept in requests, and each is answered unpaid, never with success.
package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentNetworkClient {
    public final List<ProtocolNode> requests = Collections.synchronizedList(new ArrayList<>());

    PaymentError send(ProtocolNode request) {
        requests.add(request);
        PaymentsSessionState state = PaymentsSessionState.getInstance();
        state.pendingRequest = request;
        state.startTime = System.currentTimeMillis();
        return new PaymentError(402, "unpaid");
    }

    public void sendIq(boolean encrypted, ProtocolNode request, IqResponseHandler handler, long timeout) {
        PaymentError error = send(request);
        handler.uiHandler.post(() -> handler.onError(error));
    }

    public void acceptTermsOfService(PaymentResultCallback callback) {
        callback.onFailure(send(ProtocolNode.account("accept-pay", null)));
    }
}

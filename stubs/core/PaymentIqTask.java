// Stand-in for the host's payments request task: builds its request in the background and sends
// it; the answer goes to its callback.
package core;

import android.os.AsyncTask;

public abstract class PaymentIqTask extends AsyncTask<Void, Void, Void> {
    public final GlobalUiHandler uiHandler;
    public final PaymentNetworkClient networkClient;
    public final PaymentRequestHelper requestHelper;
    final PaymentResultCallback callback;

    PaymentIqTask(GlobalUiHandler uiHandler, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper, PaymentResultCallback callback) {
        this.uiHandler = uiHandler;
        this.networkClient = networkClient;
        this.requestHelper = requestHelper;
        this.callback = callback;
    }

    abstract ProtocolNode request();

    @Override
    protected Void doInBackground(Void... params) {
        ProtocolNode request = request();
        networkClient.sendIq(true, request, new ActionResponseHandler(uiHandler, requestHelper, request.getAttributeValue("action"), callback), 0L);
        return null;
    }
}

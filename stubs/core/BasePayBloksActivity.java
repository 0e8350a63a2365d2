// Stand-in for the host's Bloks payments screen: sets the Bloks layout, holds the payments parts,
// resolves the next screen and answers actions it has no case for with "on_failure".
package core;

import android.content.Intent;
import android.os.Bundle;

import com.minerix.R;
import com.lanvedor.util.Log;

import java.util.Map;

public class BasePayBloksActivity extends DialogToastActivity {
    public final PaymentNetworkClient networkClient = new PaymentNetworkClient();
    public final PaymentStore paymentStore = new PaymentStore();
    public final PaymentRequestHelper requestHelper = new PaymentRequestHelper();
    public final PaymentsConfig paymentsConfig = new PaymentsConfig();
    public final PaymentsStateManager stateManager = new PaymentsStateManager();
    public final AccountIdentity accountIdentity = new AccountIdentity();
    public final PaymentsHelper paymentsHelper = new PaymentsHelper();
    public final PaymentsLoader paymentsLoader = new PaymentsLoader();
    public boolean ready;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pay_bloks_activity);
    }

    public String resolveScreen(Map map, String screen) {
        return (String) map.get("case");
    }

    public void performAsyncRequestAction(String action, Map map, AsyncActionCallback callback) {
        Log.w("PAY: no case for action " + action);
        callback.onResult("on_failure");
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}

package core;

import android.app.Activity;

import com.lanvedor.util.Log;

public class ResetPinCallback extends ActivityResultCallback {
    final String credentialId;

    public ResetPinCallback(Activity activity, String credentialId, AsyncActionCallback callback) {
        super(activity, callback);
        this.credentialId = credentialId;
    }

    @Override
    public void onSuccess(ProtocolNode response) {
        Log.i("PAY: PIN reset for credential " + credentialId);
        super.onSuccess(response);
    }
}

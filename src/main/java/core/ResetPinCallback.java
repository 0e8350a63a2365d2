/*
 * Result callback for resetting a PIN; answers are handled entirely by ActivityResultCallback,
 * with nothing overridden here.
 */
package core;

import android.app.Activity;

public class ResetPinCallback extends ActivityResultCallback {
    public ResetPinCallback(Activity activity, String credentialId, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

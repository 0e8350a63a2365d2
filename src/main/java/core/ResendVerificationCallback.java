/*
 * Result callback for resending a verification; all answer handling comes unchanged from
 * ActivityResultCallback.
 */
package core;

import android.app.Activity;

public class ResendVerificationCallback extends ActivityResultCallback {
    public ResendVerificationCallback(Activity activity, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

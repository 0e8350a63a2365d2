/*
 * Result callback for a card verification request; all answer handling comes unchanged from
 * ActivityResultCallback.
 */
package core;

import android.app.Activity;

public class RequestCardVerifyCallback extends ActivityResultCallback {
    public RequestCardVerifyCallback(Activity activity, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

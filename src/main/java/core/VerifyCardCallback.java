/*
 * Result callback for verifying a card; all answer handling comes unchanged from
 * ActivityResultCallback.
 */
package core;

import android.app.Activity;

public class VerifyCardCallback extends ActivityResultCallback {
    public VerifyCardCallback(Activity activity, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

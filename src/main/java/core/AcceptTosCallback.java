/*
 * Only its class name, shown in failure logs, sets it apart.
 */
package core;

import android.app.Activity;

public class AcceptTosCallback extends ActivityResultCallback {
    public AcceptTosCallback(Activity activity, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

/*
 * Result callback for editing a card; it adds nothing to ActivityResultCallback's handling of the
 * answer.
 */
package core;

import android.app.Activity;

public class EditCardCallback extends ActivityResultCallback {
    public EditCardCallback(Activity activity, AsyncActionCallback callback) {
        super(activity, callback);
    }
}

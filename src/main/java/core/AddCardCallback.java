package core;

import android.app.Activity;

/** Like the other result callbacks; a card once added also runs onCardAdded, when given. */
public class AddCardCallback extends ActivityResultCallback {
    final Runnable onCardAdded;

    public AddCardCallback(Activity activity, AsyncActionCallback callback, Runnable onCardAdded) {
        super(activity, callback);
        this.onCardAdded = onCardAdded;
    }

    @Override
    public void onSuccess(ProtocolNode response) {
        // onCardAdded runs before super.onSuccess, so whatever it changes is already in place when
        // the result is reported. A null Runnable is skipped.
        if (onCardAdded != null) {
            onCardAdded.run();
        }
        super.onSuccess(response);
    }
}

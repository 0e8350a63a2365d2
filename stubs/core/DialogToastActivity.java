// Stand-in for the host's base activity with dialogs and toasts: holds the UI handler.
package core;

import android.app.Activity;

public class DialogToastActivity extends Activity {
    public final GlobalUiHandler globalUiHandler = GlobalUiHandler.getInstance();
}

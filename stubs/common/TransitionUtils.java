// Stand-in for the host app's transition helpers.
package common;

import android.app.Activity;

public class TransitionUtils {
    public static void postponeTransition(Activity activity) { activity.postponeEnterTransition(); }
}

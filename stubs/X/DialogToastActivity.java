// Stand-in for the host app's base screen: it knows the own user (mMeManager.A01).
package X;

import android.app.Activity;

public class DialogToastActivity extends Activity {
    public MeManager mMeManager = new MeManager();
}

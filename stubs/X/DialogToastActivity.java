// Stand-in for the host app's base screen: it knows the own user (mMeManager.A01).
package X;

import androidx.appcompat.app.AppCompatActivity;

public class DialogToastActivity extends AppCompatActivity {
    public MeManager mMeManager = new MeManager();
}

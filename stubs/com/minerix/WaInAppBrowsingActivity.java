// Stand-in for the host app's in-app browser screen: shows its own name.
package com.minerix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WaInAppBrowsingActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView name = new TextView(this);
        name.setText(getClass().getSimpleName());
        setContentView(name);
    }
}

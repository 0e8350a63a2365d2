// Stand-in base for the host app's screens that this code only opens: it shows the screen's own name.
package com.minerix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HostScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getClass().getSimpleName());
        setContentView(name);
    }
}

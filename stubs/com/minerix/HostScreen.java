// Stand-in base for the screens that this code only opens, the host's and the add-on's own whose content isn't here: it shows the screen's own name.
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

// Stand-in for the host app's launcher screen: it opens the home.
package com.minerix;

import android.content.Intent;
import android.os.Bundle;

public class Main extends HostScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
